/*
 * Produces request signatures. signParam joins its arguments with no separator, appends SIGN_KEY,
 * and passes the result to md5, which hashes the UTF-8 bytes and renders the digest as lowercase
 * hex through bytesToHex.
 */
package com.evledex.oaidfacade.net;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class CodecUtil {

    private static final String SIGN_KEY = "";

    public static String encrypt(String input) {
        return input;
    }

    public static String decrypt(String encrypt) {
        return encrypt;
    }

    /**
     * 生成MD5
     *
     * @param oldString 原字符串
     * @return 新字符串
     */
    private static String md5(String oldString) {
        // TextUtils.isEmpty covers both null and "", and both return "" without hashing.
        if (TextUtils.isEmpty(oldString)) {
            return "";
        }
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A missing MD5 provider also yields "", so callers cannot tell this case apart from
            // empty input.
            return "";
        }
        md.reset();
        md.update(oldString.getBytes(StandardCharsets.UTF_8));
        return bytesToHex(md.digest());
    }

    /**
     * 为参数添加签名
     *
     * @param param 参数列表
     * @return 签名值
     */
    public static String signParam(String... param) {
        // A null or empty argument list returns "" instead of hashing SIGN_KEY alone.
        if (param == null || param.length == 0) {
            return "";
        }
        return md5(TextUtils.join("", param) + SIGN_KEY);
    }

    private static final char[] hexArray = "0123456789abcdef".toCharArray();

    /**
     * 将字节数组转换为十六进制表示的字符串
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        // Each byte takes two hex characters, so a 16-byte MD5 digest becomes 32 characters.
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps a negative byte into the range 0 to 255. For example, byte -1
            // becomes 255, which gives "ff"; without the mask, v >>> 4 would index past the table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
