/*
 * Works out a device identifier and keeps it in a static field and in a file under the app's
 * external files directory. On a miss it asks OaidFacade for an OAID. If that OAID is missing or
 * all zeros, it falls back to Android ID, then IMEI, then install time. The chosen source is
 * MD5-hashed, saved, and handed to the caller and to weakly held listeners. fetchOaid caches the
 * OAID result in prefetchedOaid. Results reported with code 198 are kept in a pending set that
 * MyCertProvider drains once a later refresh result arrives. The rest of the class reads other
 * device facts: IMEI (cached in phoneImei), MAC address, locale, OS version and screen size.
 */
package com.evledex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.oaidfacade.OaidCallback;
import com.evledex.oaidfacade.OaidCertProvider;
import com.evledex.oaidfacade.OaidFacade;
import com.evledex.oaidfacade.SampleOaidCertProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * 设备信息获取接口
 */

public class DeviceInfo {
    /**
     * A relative path, resolved against getExternalFilesDir("") by getUdidFile.
     */
    public static final String UDID_FILE = "dgbox/.udid";

    public static final String ZERO_UUID = "00000000-0000-0000-0000-000000000000";
    /**
     * getCachedDeviceId turns a stored id equal to this value into null, which forces a fresh
     * lookup.
     */
    public static final String INVALID_DEVICE_ID_HASH =
            "9f89c84a559f573636a47ff8daed0d33";

    public interface DeviceIdCallback {
        void onDeviceId(String deviceId);
    }

    /**
     * A callback of this subtype is also added to listeners, so it hears every later id that is
     * generated, not only the answer to its own request.
     */
    public interface DeviceIdListener extends DeviceIdCallback {
    }

    /**
     * Held weakly so registering does not keep a listener alive. Cleared references are skipped
     * but never taken out of the list.
     */
    public static final List<WeakReference<DeviceIdListener>> listeners = new ArrayList<>();

    /**
     * 获取当前设备的唯一标识，该 id 是可变的，卸载应用，清除应用数据，更换设备都会重新获取
     */
    public static String getDeviceId2(Context context) {
        // Uses the in-memory id first, then the file; both pass through the invalid-hash check.
        String cached = getCachedDeviceId(context);
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        // Starts an asynchronous lookup with a no-op callback. The result reaches the deviceId
        // field and the file, so a later call returns it.
        requestDeviceId(context, new DeviceIdCallback() {
            @Override
            public void onDeviceId(String deviceId) {
            }
        });
        // 延迟获取，先返回空
        return "";
    }

    public static void requestDeviceId(final Context context, final DeviceIdCallback callback) {
        final String cached = getCachedDeviceId(context);

        // Registration happens before the cache check, so a listener is added even when the id is
        // returned at once.
        if (callback instanceof DeviceIdListener) {
            addListener((DeviceIdListener) callback);
        }

        if (!TextUtils.isEmpty(cached)) {
            // Keeps an id read from the file in memory so later lookups skip the file. This path
            // answers only the given callback and does not notify listeners.
            deviceId = cached;
            callback.onDeviceId(cached);
            return;
        }

        fetchOaid(context, new OaidCallback() {
            @Override
            public void onOaidResult(int code, @Nullable String message,
                                     @Nullable String oaid, @Nullable String vaid,
                                     @Nullable String aaid) {
                LOG.logDebug(TAG, "oaid=" + oaid + ", vaid=" + vaid + ", aaid=" + aaid);
                // A null OAID passes this check, because it only rejects the all-zero value, but
                // the emptiness test below still sends it to the fallback.
                if (!checkOaidValid(context, oaid)) {
                    oaid = "";
                }
                // For example, a valid OAID is hashed as is. With a null, empty or all-zero OAID,
                // buildFallbackDeviceId supplies the string to hash instead.
                String source = TextUtils.isEmpty(oaid) ? buildFallbackDeviceId(context) : oaid;
                deviceId = md5Hex(source);
                // Saved before callbacks run, so any getCachedDeviceId call made inside a callback
                // already finds the new id.
                saveDeviceId(context, deviceId);
                callback.onDeviceId(deviceId);
                // When fetchOaid first reports code 198, this body runs right away and again if a
                // later refresh result drains the pending set. The id can then be computed, saved
                // and announced twice, with the later value kept.
                notifyListeners(deviceId);
            }
        });

    }

    public static File getUdidFile(Context context) {
        return new File(context.getExternalFilesDir(""), UDID_FILE);
    }

    /**
     * Callbacks that got a code 198 result and wait for MyCertProvider.onRefreshOaidResult;
     * anonymous callbacks compare by identity.
     */
    public static final Set<OaidCallback> pendingOaidCallbacks = new HashSet<>();
    /**
     * In-memory copy of the id, shared by requestDeviceId, getCachedDeviceId, setDeviceId and
     * getCurrentDeviceId.
     */
    public static String deviceId;
    /**
     * null means IMEI has not been looked up yet; an empty string means the lookup finished with
     * no value.
     */
    public static String phoneImei;
    /**
     * Once non-null, fetchOaid answers from this value without calling OaidFacade. It holds an
     * empty string when the facade gave no OAID.
     */
    public static String prefetchedOaid;

    /**
     * Certificate provider installed into OaidFacade. It keeps the sample provider's local
     * certificate loading and forwards refresh results to the waiting callbacks.
     */
    public static class MyCertProvider extends SampleOaidCertProvider {

        public MyCertProvider(@NonNull Context context) {
            super(context);
        }

        @Nullable
        @Override
        public String loadCertFromLocal() {

            return super.loadCertFromLocal();
        }

        @Override
        public void onRefreshOaidResult(int code,
                                        @Nullable String message,
                                        @Nullable String oaid,
                                        @Nullable String vaid,
                                        @Nullable String aaid) {
            Log.d(TAG, "onRefreshOaidResult pendingOaidCallback, code=" + code);
            // Another 198 leaves every pending callback queued for the next refresh result.
            if (code == 198) {
                return;
            }

            // Each pending callback is called once with the refreshed values and removed through
            // the iterator right after it runs.
            Iterator<OaidCallback> iterator = getPendingCallbacks().iterator();
            while (iterator.hasNext()) {
                iterator.next().onOaidResult(code, message, oaid, vaid, aaid);
                iterator.remove();
            }
        }
    }

    /**
     * Created once, on the first fetchOaid call that reaches OaidFacade, using that call's
     * context.
     */
    public static OaidCertProvider certProvider = null;

    /**
     * Tries sources in order. Android ID is used unless it is empty or the listed value. Otherwise
     * IMEI is used unless it is empty or in the list. Otherwise the first-install time in
     * milliseconds is used, or the current time when getInstallTime returns 0. For example,
     * without phone-state permission getImei gives "", so a device with an unusable Android ID
     * ends up with its install time as a digit string.
     */
    public static String buildFallbackDeviceId(Context context) {
        String result = getAndroidId(context);
        // androidId 为空或为已知的通用值时改用 imei
        if (TextUtils.isEmpty(result) || "9774d56d682e549c".equals(result)) {
            result = getImei(context);
            List<String> imeiList = Arrays.asList("000000000000000", "e236e0728c92b092", "012345678912345");
            if (TextUtils.isEmpty(result)
                    || imeiList.contains(result)) {
                long installTime = getInstallTime(context);
                if (installTime <= 0) {
                    installTime = System.currentTimeMillis();
                }
                result = String.valueOf(installTime);
            }
        }
        return result;
    }

    public static String md5(@NonNull String s) {
        return md5Hex(s);
    }

    public static String getCachedDeviceId(Context context) {
        // Memory first, then the file. A missing or empty file makes readFile return null, which
        // the validity check passes through unchanged.
        String cached = deviceId;
        if (TextUtils.isEmpty(cached)) {
            cached = readUdidFile(context);
        }
        return isValidDeviceId(context, cached) ? cached : null;
    }

    /**
     * 全零的 OAID 视为无效
     */
    public static boolean isValidOaid(Context context, String oaid) {
        return !ZERO_UUID.equals(oaid);
    }

    public static boolean checkOaidValid(Context context, String oaid) {
        return isValidOaid(context, oaid);
    }


    /**
     * 等于 INVALID_DEVICE_ID_HASH 的 device id 视为无效
     */
    public static boolean isValidDeviceId(Context context, String deviceId) {
        // null counts as valid here; callers test emptiness on their own.
        return !INVALID_DEVICE_ID_HASH.equals(deviceId);
    }

    public static void dispatchDeviceId(String deviceId) {
        notifyListeners(deviceId);
    }

    public static void storeDeviceId(Context context, String deviceId) {
        saveDeviceId(context, deviceId);
    }

    public static void addListener(DeviceIdListener listener) {
        // Skips the add when the same listener object is already held by a live reference.
        for (WeakReference<DeviceIdListener> reference : listeners) {
            if (reference == null) continue;
            DeviceIdListener item = reference.get();
            if (item == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<DeviceIdListener>(listener));
    }

    public static void notifyListeners(String deviceId) {
        for (WeakReference<DeviceIdListener> reference : listeners) {
            if (reference == null) continue;
            DeviceIdListener listener = reference.get();
            if (listener == null) continue;
            // An exception from one listener is printed and swallowed, so the remaining listeners
            // are still called.
            try {
                listener.onDeviceId(deviceId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @return s 的 md5 十六进制串，不支持 MD5 时退回基于 UUID 的摘要
     */
    public static String md5Hex(@NonNull String s) {
        String digest;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.reset();
            // getBytes uses the platform default charset.
            digester.update(s.getBytes());
            digest = Util.toHex(digester.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // On the fallback path the dashes are removed, so the result is also a 32-character
            // hex string.
            digest = UUID.nameUUIDFromBytes(s.getBytes()).toString().replace("-", "");
        }
        return digest;
    }

    public static String getAndroidId(Context context) {
        // Can be null; buildFallbackDeviceId treats null and empty the same way.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static long getInstallTime(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 signals failure, which buildFallbackDeviceId replaces with the current time.
        return 0;
    }

    public static String readFile(File file) {
        StringBuilder builder = new StringBuilder();
        // Reads the whole file in 1024-char chunks and stops at end of stream, when read returns
        // -1.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            char[] buff = new char[1024];
            while (true) {
                int read = reader.read(buff);
                if (read <= 0) {
                    break;
                }
                builder.append(buff, 0, read);
            }
        } catch (Exception e) {
            // ignore
        }
        // Both a read error and an empty file give null, never an empty string.
        return builder.length() == 0 ? null : builder.toString();
    }

    public static String readUdidFile(Context context) {
        return readFile(getUdidFile(context));
    }

    public static void saveDeviceId(Context context, String deviceId) {
        writeFile(getUdidFile(context), deviceId);
    }

    public static boolean writeFile(File file, String content) {
        File parentFile = file.getParentFile();
        // Creates missing parent directories first, because FileWriter does not.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        boolean written = false;
        // Overwrites any earlier content. saveDeviceId ignores the returned flag.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(content);
            writer.flush();
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return written;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getImei(Context context) {
        // Any non-null value, including "", is returned without checking the permission again.
        if (phoneImei != null) return phoneImei;

        boolean hasReadPhoneStatePermission = context.getPackageManager()
                .checkPermission("android.permission.READ_PHONE_STATE",
                        context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!hasReadPhoneStatePermission) {
            // A missing permission is cached as "", so later calls do not look again; only
            // getImeiOrRefresh can clear it.
            phoneImei = "";
        } else {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                phoneImei = tm.getDeviceId();
                if (phoneImei == null) {
                    phoneImei = "";
                }
            } catch (Exception e) {
                // After an exception phoneImei stays null, so the next call tries again.
                e.printStackTrace();
            }
        }
        return phoneImei;
    }

    public static String getImeiOrRefresh(Context context, boolean refresh) {
        // A non-empty IMEI is always reused; refresh only clears an empty or null one before the
        // lookup is repeated.
        if (!TextUtils.isEmpty(phoneImei)) {
            return phoneImei;
        }
        if (refresh) {
            phoneImei = null;
        }
        return getImei(context);
    }

    public static Set<OaidCallback> getPendingCallbacks() {
        return pendingOaidCallbacks;
    }

    private static final String TAG = "DeviceInfo";

    public static String getCountry2() {
        String country = Locale.getDefault().getCountry();
        // An empty country code is returned as is.
        return !TextUtils.isEmpty(country) ? country.toUpperCase() : country;
    }

    public static String getLanguage2() {
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language)) {
            // Keeps the part before the first separator and lower-cases it, so "zh-CN" or "zh_CN"
            // would become "zh".
            if (language.contains("-")) {
                language = language.split("-")[0];
            } else if (language.contains("_")) {
                language = language.split("_")[0];
            }
            language = language.toLowerCase();
        }
        return language;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress(Context context) {
        // 6.0（api23）及以上通过网卡接口读取 wlan0 地址
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the address comes from the network interface list rather than WifiInfo.
            return getWlanMacAddress(context);
        } else {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    // May be null; only the case with no WifiManager or no connection info falls
                    // through to the constant.
                    return info.getMacAddress();
                }
            }
        }
        return "02:00:00:00:00:00";
    }

    /**
     * @return wlan0 地址
     */
    public static String getWlanMacAddress(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, compared without case, is read.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "02:00:00:00:00:00";
                }
                StringBuilder res = new StringBuilder();
                for (byte tmpByte : macBytes) {
                    // Masking with 0xFF removes the sign, and OR-ing with 0x100 forces three hex
                    // digits whose last two are kept. For example, 0x0A becomes "10a" and then
                    // "0a", and the byte -1 becomes "1ff" and then "ff".
                    res.append(Integer.toHexString(tmpByte & 0xFF | 0x100).substring(1, 3));
                    res.append(":");
                }
                // Drops the trailing colon. An empty address array gives an empty string.
                if (res.length() > 0) {
                    res.deleteCharAt(res.length() - 1);
                }
                return res.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returned when there is no wlan0 interface or when reading the interfaces throws.
        return "02:00:00:00:00:00";
    }

    public static void setPrefetchedOaid(String prefetchedOaid) {
        DeviceInfo.prefetchedOaid = prefetchedOaid;
    }

    public static String getCurrentDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        DeviceInfo.deviceId = deviceId;
    }


    @SuppressLint("LogDetector")
    public static void fetchOaid(final Context context, @NonNull final OaidCallback callback) {
        // A cached OAID is reported as code 200 with null vaid and aaid, without asking the
        // facade.
        if (prefetchedOaid != null) {
            Log.d(TAG, "return prefetched oaid");
            callback.onOaidResult(200, "", prefetchedOaid, null, null);
            return;
        }

        if (certProvider == null) {
            OaidFacade.setOaidCertProvider(certProvider = new MyCertProvider(context));
        }

        OaidFacade.getOaid(context, new OaidCallback() {
            @Override
            public void onOaidResult(int code, @Nullable String message
                    , @Nullable String oaid, @Nullable String vaid, @Nullable String aaid) {
                Log.d(TAG, "onOaidResult " + code + ", " + message + ", " + oaid);
                // 198: 结果待证书刷新后再回调
                if (code == 198) {
                    // The callback is queued for the refresh and also called now with the 198
                    // result, so it runs twice.
                    getPendingCallbacks().add(callback);
                    callback.onOaidResult(code, message, oaid, vaid, aaid);
                } else {
                    if (oaid == null) {
                        oaid = "";
                    }
                    // Any other code, success or not, caches the OAID (empty for null), and later
                    // fetchOaid calls return it directly.
                    setPrefetchedOaid(oaid);
                    callback.onOaidResult(code, message, oaid, vaid, aaid);
                }
            }
        });
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    //获取全屏尺寸
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize gives the full display size, including areas covered by system bars.
        defaultDisplay.getRealSize(point);
        return point;
    }

    public static String getScreenSizeString(Context context) {
        Point point = getScreenSize(context);
        // Formats as width "x" height, for example "1080x2400".
        return point.x + "x" + point.y;
    }
}
