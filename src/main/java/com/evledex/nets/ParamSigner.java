/*
 * Gathers app and device identity once at construction and turns it into the shared request
 * parameters plus a signature. buildSignedParams signs a list made of signKey, the URL path, each
 * base value in insertion order capped at 100 characters, and then any extra values, using
 * DgCodecUtil.signParams. The signature is stored as "sign", and a few entries are added after
 * signing, so they are sent but not signed. udid and oaid arrive through callbacks, so parameters
 * built before those callbacks fire hold null for them, signed as empty strings.
 */
package com.evledex.nets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evledex.datas.AccountManager;
import com.evledex.oaidfacade.OaidCallback;
import com.evledex.util.DeviceInfo;
import com.evledex.util.FindEmulator;
import com.evledex.util.Util;
import com.evledex.util.XposedDetector;
import com.calvenia.gamebox.sdk.util.DgCodecUtil;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParamSigner {

    public final String signKey = "YOUR_SIGN_KEY";
    public final String appId = "2";
    public final String channelId;
    public final String packageName;
    public final String deviceInfo;
    public final String deviceModel;
    public final String osName;
    public final String osVersion;
    public final String language;
    public final String locale;
    public final String emulatorFlag;
    public final String xposedFlag;
    /**
     * These three are not final because they are assigned inside the try block; they stay null if
     * the package lookup throws.
     */
    public String packageSignature;
    public String appVersionName;
    public String appVersionCode;

    /**
     * Static and shared by every instance; refreshImei replaces it.
     */
    public static String imei;
    //异步赋值
    public volatile String udid;
    /**
     * volatile, so a value written from a callback's thread is visible to threads that build
     * requests.
     */
    public volatile String oaid;

    public ParamSigner(Context context) {
        // 应用数据
        channelId = Util.getChannel(context);
        packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);
            appVersionCode = String.valueOf(packageInfo.versionCode);
            appVersionName = packageInfo.versionName;
            // Only the first signing certificate is hashed; its MD5 digest in hex becomes pkgSign.
            Signature signature = packageInfo.signatures[0];
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(signature.toByteArray());
            packageSignature = Util.toHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 手机数据
        deviceInfo = DeviceInfo.getScreenSizeString(context);
        deviceModel = DeviceInfo.getDeviceModel();
        // Both fields hold the same release string.
        osVersion = osName = Build.VERSION.RELEASE;
        imei = DeviceInfo.getImei(context);
        DeviceInfo.requestDeviceId(context, new DeviceInfo.DeviceIdListener() {
            @Override
            public void onDeviceId(String deviceId) {
                if (!TextUtils.isEmpty(deviceId)) {
                    // Dashes are stripped, e.g. "ab-cd-12" becomes "abcd12"; null or empty ids are
                    // stored as they are.
                    deviceId = deviceId.replaceAll("-", "");
                }
                ParamSigner.this.udid = deviceId;
            }
        });

        DeviceInfo.fetchOaid(context, new OaidCallback() {
            @Override
            public void onOaidResult(int code, @Nullable String id_type, @Nullable String oaid, @Nullable String install_time, @Nullable String update_time) {
                // Unlike udid, a null oaid is stored as "", so it is never null once this callback
                // has run.
                if (oaid == null) {
                    oaid = "";
                }
                ParamSigner.this.oaid = oaid;
            }
        });

        language = DeviceInfo.getLanguage2();
        locale = DeviceInfo.getCountry2();
        emulatorFlag = FindEmulator.isEmulator(context) ? "1" : "0";
        xposedFlag = XposedDetector.isXposedPresent(context) ? "1" : "0";
    }

    public static void refreshImei(Context context) {
        ParamSigner.imei = DeviceInfo.getImeiOrRefresh(context, true);
    }

    /**
     * Insertion order matters because buildSignList signs values in key order; reordering these
     * puts changes the signature. time is in seconds, e.g. 1700000000123 ms gives "1700000000".
     * token is added only when a login token exists.
     */
    public final Map<String, String> buildBaseParams() {
        Map<String, String> baseParams = new LinkedHashMap<>();
        baseParams.put("appId", appId);
        baseParams.put("cid", channelId);
        baseParams.put("appVcode", appVersionCode);
        baseParams.put("ss", deviceInfo);
        baseParams.put("pf", "1");
        baseParams.put("imei", ParamSigner.imei);
        baseParams.put("device", deviceModel);
        baseParams.put("udid", udid);
        baseParams.put("pkgName", packageName);
        baseParams.put("pkgSign", packageSignature);
        baseParams.put("language", language);
        baseParams.put("local", locale);
        baseParams.put("emu", emulatorFlag);
        baseParams.put("oaid", oaid);
        baseParams.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String loginToken = AccountManager.getLoginToken();
        if (loginToken != null) {
            baseParams.put("token", loginToken);
        }
        return baseParams;
    }

    /**
     * Caps affect only the signed copy; the map keeps full values. Example: a null cid contributes
     * "", and a 150-character value contributes its first 100 characters.
     */
    public final List<String> buildSignList(String path, Map<String, String> baseParams) {
        List<String> signParams = new ArrayList<>();
        //签名串依次为签名密钥、路径和各参数值，参数值最长取100个字符
        signParams.add(signKey);
        signParams.add(path);
        for (String key : baseParams.keySet()) {
            String value = baseParams.get(key);
            if (value == null) {
                value = "";
            } else if (value.length() > 100) {
                value = value.substring(0, 100);
            }
            signParams.add(value);
        }
        return signParams;
    }

    /**
     * Extra values are appended after the base values under the same null and 100-character rules,
     * but they only enter the signature and are never put into the returned map.
     */
    public Map<String, String> buildSignedParams(String url, String... signExtraParams) {
        Map<String, String> allParams = buildBaseParams();

        Uri uri = Uri.parse(url);
        String path = uri.getPath();

        List<String> signParams = buildSignList(path, allParams);
        if (signExtraParams != null && signExtraParams.length > 0) {
            for (String signExtraParam : signExtraParams) {
                String value = signExtraParam;
                if (value == null) {
                    value = "";
                } else if (value.length() > 100) {
                    value = value.substring(0, 100);
                }
                signParams.add(value);
            }
        }
        String[] signP = signParams.toArray(new String[signParams.size()]);
        String sign = DgCodecUtil.signParams(signP);
        // These entries are added after the sign list was built, so they are sent but not covered
        // by the signature.
        allParams.put("sign", sign);
        allParams.put("osName", osName);
        allParams.put("osVersion", osVersion);
        allParams.put("xposed", xposedFlag);
        allParams.put("appVname", appVersionName);
        return allParams;
    }
}
