/*
 * Produces one UUID string per device and keeps it both in memory and in an encrypted file on
 * external storage, so it can outlast a reinstall. getDeviceUUID serves the cached value;
 * otherwise DeviceUuidFactory derives a key in getKey and opens UUIDFileInfo on ".dgcs/uuid". It
 * reuses a stored UUID when one checks out, and otherwise makes a name-based UUID from the key and
 * writes it back.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.evledex.util.ThreeDESUtil;

import io.fennemex.oversea.security.FennemexCodecUtil;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUUIDUtil {
    /**
     * Process-wide cache; once set, it is returned without reading the file again.
     */
    private static String sDeviceUUID;

    private DeviceUUIDUtil() {
    }

    /**
     * Double-checked locking: the check under the class lock stops two threads that both missed
     * the cache from each doing the file work and possibly creating different values.
     */
    public static String getDeviceUUID(Context context) {
        if (!TextUtils.isEmpty(sDeviceUUID)) {
            return sDeviceUUID;
        }
        synchronized (DeviceUUIDUtil.class) {
            if (!TextUtils.isEmpty(sDeviceUUID)) {
                return sDeviceUUID;
            }

            sDeviceUUID = new DeviceUuidFactory(context).getDeviceUuid().toString();
            return sDeviceUUID;
        }
    }

    /**
     * Picks the seed for a new UUID in order: ANDROID_ID, then the MAC address, then the current
     * time in milliseconds.
     */
    private static String getKey(Context context) {
        // we use android id first
        String key = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID is not used, and neither is this one fixed value; either case falls
        // through to the MAC address.
        if (!TextUtils.isEmpty(key) && !"9774d56d682e549c".equals(key)) {
            return key;
        }
        // but if the android id not work, we use mac instead
        key = Util.getMacAddress(context);
        // This one fixed MAC value is treated as unusable. The time fallback differs on every
        // call, so the UUID stays the same only because it is saved to the file.
        if (!"02:00:00:00:00:00".equals(key)) {
            return key;
        }
        // if the mac id still not work, we use current time as last
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * One encrypted file under the external storage root that holds a UUID, the time it was
     * written and the key it came from.
     */
    public static class UUIDFileInfo {
        private final String uuid_key;
        private String dir;
        private static final File SD_ROOT = Environment.getExternalStorageDirectory();

        private String fileName;
        private String uuid;
        private long createdTime;
        private File file;

        /**
         * Creates the directory if it is missing. The file name is derived from the last path
         * segment, "uuid" for ".dgcs/uuid". Existing contents are loaded only when the file is
         * already there, so uuid stays null for a new file.
         */
        public UUIDFileInfo(String dir, String uuid_key) {
            this.dir = dir;
            this.uuid_key = uuid_key;
            File dirFile = new File(SD_ROOT, dir);
            if (!dirFile.exists() || !dirFile.isDirectory()) {
                dirFile.mkdirs();
            }
            this.fileName = getFileName(dirFile.getName());
            this.file = new File(dirFile, this.fileName);
            if (this.file.exists()) {
                initFromFile();
            }
        }

        /**
         * 3DES-encrypts the directory name using that same name as the key, giving a file name
         * that does not change between runs.
         */
        private String getFileName(String dirName) {
            return ThreeDESUtil.encrypt(dirName, dirName);
        }

        /**
         * Decrypts text of the form uuid_time_key and accepts it only if uuid equals the
         * name-based UUID of the stored key; for "U_123_abc", U must equal
         * nameUUIDFromBytes("abc"). Any mismatch, missing part or exception leaves uuid null.
         */
        private void initFromFile() {
            try {
                String str = IoUtil.readTextStream(new FileInputStream(file), "UTF-8");
                if (TextUtils.isEmpty(str))
                    return;
                str = FennemexCodecUtil.decrypt(1, str);
                if (TextUtils.isEmpty(str))
                    return;
                String[] parts = str.split("_");
                if (parts.length < 3)
                    return;
                UUID uuid = UUID.nameUUIDFromBytes(parts[2].getBytes("UTF-8"));
                String expectedUuid = uuid.toString();
                if (expectedUuid.equals(parts[0])) {
                    this.uuid = parts[0];
                    this.createdTime = Long.valueOf(parts[1]);
                }
            } catch (Exception e) {
                LogUtil.e("DeviceUUIDUtil", "UUIDFileInfo.initFromFile error:" + e.getMessage());
            }
        }

        /**
         * Each save records the current time together with this instance's key, not the key that
         * was read from the file.
         */
        private void saveUUIDToFile() {
            if (TextUtils.isEmpty(this.uuid)) return;
            long now = System.currentTimeMillis();
            String str = this.uuid + "_" + now + "_" + this.uuid_key;
            String encrypted = FennemexCodecUtil.encrypt(1, str);
            IoUtil.saveFile(this.file, encrypted, "UTF-8");
        }

        public long getCreatedTime() {
            return this.createdTime;
        }

        public String getUuid() {
            return this.uuid;
        }

        /**
         * Writes to the file straight away; an empty uuid is kept in memory but not saved.
         */
        public void setUuid(String uuid) {
            this.uuid = uuid;
            this.saveUUIDToFile();
        }
    }

    /**
     * 设备 UUID：外部存储里存过的优先（卸载重装不变），没有就由 getKey 生成 name-based UUID 并存下
     */
    private static class DeviceUuidFactory {
        private final Context context;

        DeviceUuidFactory(Context context) {
            this.context = context;
        }

        UUID getDeviceUuid() {
            String key = getKey(context);
            UUIDFileInfo info = new UUIDFileInfo(".dgcs/uuid", key);
            // A UUID from the file is kept even when today's key differs; only an empty or
            // rejected file makes a new name-based UUID from the key, which is then saved.
            if (TextUtils.isEmpty(info.getUuid())) {
                info.setUuid(UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
            }
            return UUID.fromString(info.getUuid());
        }
    }
}
