/*
 * Decides once per process whether the device looks like an emulator and keeps the answer in a
 * static Boolean. The check stops at the first positive sign, going from build properties to known
 * qemu files to the network operator name.
 */
package com.evledex.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * 模拟器检测：Build 属性、qemu 设备文件、运营商名。结果只算一次。
 */
public class FindEmulator {
    private static Boolean result;

    public static boolean isEmulator(Context context) {
        // null means not yet checked; after the first call, the stored answer is reused even if
        // conditions change.
        if (result == null) result = check(context);
        return result;
    }

    private static boolean check(Context context) {
        String fp = Build.FINGERPRINT, model = Build.MODEL, hw = Build.HARDWARE, product = Build.PRODUCT;
        if (fp.startsWith("generic") || fp.startsWith("unknown") || fp.contains("vbox")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(product) || product.startsWith("sdk") || product.contains("emulator")
                || hw.contains("goldfish") || hw.contains("ranchu") || hw.contains("vbox86")) {
            return true;
        }
        for (String f : new String[]{"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace"}) {
            if (new File(f).exists()) return true;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // An operator named "android", in any letter case, counts as emulated; a missing
            // service or any exception counts as a real device.
            return tm != null && "android".equalsIgnoreCase(tm.getNetworkOperatorName());
        } catch (Exception e) {
            return false;
        }
    }
}
