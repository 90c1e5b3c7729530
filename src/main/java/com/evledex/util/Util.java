/*
 * Static helpers for hex encoding, network checks, random IDs, and reading the app's channel and
 * version. Channel, version code and version name are cached in static fields after the first
 * successful lookup. lastToastTime rate-limits the no-network toast across all callers of
 * checkNetwork.
 */
package com.evledex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.evledex.SygApp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Util {

    public static long lastToastTime;
    public static String channel;
    public static int versionCode;
    public static String versionName;

    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    /**
     * Writes two lowercase hex digits per byte, high nibble first. Masking with 0xFF makes bytes
     * unsigned, so -1 becomes "ff" and 10 becomes "0a".
     */
    public static String toHex(byte[] data) {
        final int magnitude = 2;
        char[] chars = new char[data.length * magnitude];
        for (int i = 0; i < data.length; i++) {
            final int movedBit = 4;
            int byteValue = data[i] & 0xFF;
            chars[i * magnitude] = hexDigits[byteValue >>> movedBit];
            final int mod = 0xF;
            chars[i * magnitude + 1] = hexDigits[byteValue & mod];
        }
        return new String(chars);
    }

    /**
     * Returns false whenever there is no network. The toast shows at most once per 3000 ms, but
     * the return value is not rate-limited.
     */
    public static boolean checkNetwork(Context ctx) {
        if (!isNetworkConnected(ctx)) {
            long curr = System.currentTimeMillis();
            if (curr - lastToastTime > 3000) {
                lastToastTime = curr;
                Toast.makeText(ctx, "无网络连接...", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Any non-null active network counts; its connected state is not checked.
        return networkInfo != null;
    }

    /**
     * 从APK中META-INF下的文件名读取渠道号
     */
    public static String getChannel(Context ctx) {
        // Finds the first APK entry starting with META-INF/yybox_ and returns the text after its
        // first underscore, so "META-INF/yybox_abc_2" gives "abc_2". With no match, key stays
        // empty, split yields one part, and "0" is cached. Any exception also gives "0".
        if (channel != null) {
            return channel;
        }
        String defStr = "0";
        try {
            String sourceDir = ctx.getApplicationInfo().sourceDir;
            String prefix = "META-INF/yybox_";
            String key = "";
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration<?> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    String entryName = entry.getName();
                    if (entryName.startsWith(prefix)) {
                        key = entryName;
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String[] split = key.split("_");
            if (split.length >= 2) {
                channel = key.substring(split[0].length() + 1);
                return channel;
            }
        } catch (Exception e) {
        }
        channel = defStr;
        return channel;
    }

    public static String generateUuid() {
        // Returns 32 lowercase hex characters: a random UUID with its dashes removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int getVersionCode() {
        // Cached only once positive, so a failed lookup that returns 0 is retried on the next
        // call.
        if (versionCode > 0) {
            return versionCode;
        }
        try {
            Context ctx = SygApp.getInstance();
            versionCode = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0).versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getVersionName() {
        // Cached when non-null. A failure returns an empty string, which is not cached.
        if (versionName != null) {
            return versionName;
        }
        try {
            Context ctx = SygApp.getInstance();
            versionName = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}
