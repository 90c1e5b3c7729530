package com.evledex.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * MD5 摘要，32 位十六进制；lowerCase 为 false 时转成大写。
 */
public class MD5Util {

    public static String md5(String text, boolean lowerCase) {
        return md5(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8), lowerCase);
    }

    public static String md5(byte[] data, boolean lowerCase) {
        try {
            String hex = StrUtil.bytesToHex(MessageDigest.getInstance("MD5").digest(data));
            return lowerCase ? hex.toLowerCase(Locale.ROOT) : hex.toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            LOG.logException("md5", e);
            return "";
        }
    }
}
