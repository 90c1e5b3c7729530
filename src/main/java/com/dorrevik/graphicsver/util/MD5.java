/*
 * Computes MD5 digests of files and strings and turns them into uppercase hex. md5File streams the
 * file through the digest in 4096-byte chunks, while md5String digests the string's bytes in one
 * call. Both pass the 16-byte result to toHex, which gives 32 characters. They return an empty
 * string for a non-regular file, an empty or null string, or a failure while hashing.
 */
package com.dorrevik.graphicsver.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 用于计算MD5字符串和校验文件
 */
public class MD5 {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private MD5() {
    }

    /**
     * 将字节数组转换成16进制的字符串
     *
     * @param bytes 字节数据
     * @return 16进制表示的字符串
     */
    public static String toHex(byte[] bytes) {
        final int len = bytes.length;
        // Each byte becomes two characters, high nibble first: byte 0xAF (-81) gives 'A' then 'F'.
        // Masking before the unsigned shift keeps the sign bits of negative bytes out of the
        // index.
        char[] out = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            out[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & bytes[i]];
        }
        return new String(out);
    }

    /**
     * 返回文件的MD5字符串
     *
     * @param file 文件
     * @return MD5字符串
     */
    public static String md5File(File file) {
        if (!file.isFile()) {
            return "";
        }
        MessageDigest digest;
        FileInputStream in = null;
        byte buffer[] = new byte[4096];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // read can return fewer than 4096 bytes, so only the first len bytes are passed to the
            // digest.
            while ((len = in.read(buffer, 0, 4096)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 返回一个字符串的MD5校验字符串
     *
     * @param str 字符串
     * @return MD5校验字符串
     */
    public static String md5String(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII text the hash is taken
            // over that encoding's bytes.
            digest.update(str.getBytes());
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
