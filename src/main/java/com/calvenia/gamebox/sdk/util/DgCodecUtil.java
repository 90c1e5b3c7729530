/*
 * Wraps a native library, loaded at class initialization, that encrypts, decrypts and signs
 * strings. Public methods pass the fixed MODE to their native counterparts and return an empty
 * string for null or empty input instead of calling native code.
 */
package com.calvenia.gamebox.sdk.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public class DgCodecUtil {

    static {
        System.loadLibrary("dgcodec");
    }
    /**
     * 模式
     */
    public static final int MODE = 1;

    private DgCodecUtil() {}


    public static native String getVersion();

    /**
     * 解密
     * @param content 待解密字符串
     * @return 解密结果
     */
    public static String decryptString(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        byte[] bytes = DgCodecUtil.decryptByte(MODE, content);
        try {
            // A null or zero-length native result is also reported as an empty string.
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 加密字符串
     * @param source 待加密字符串
     * @return 加密结果
     */
    public static String encryptString(String source){
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        // Plain text is encoded as UTF-8 before encryption, matching the UTF-8 decoding in
        // decryptString.
        return DgCodecUtil.encryptByte(MODE, source.getBytes(StandardCharsets.UTF_8));
    }

    private static native byte[] decryptByte(int mode, String content);
    private static native String encryptByte(int mode, byte[] source);
    private static native String signParam(int mode, String... params);

    /**
     * 对参数签名
     * @param params 待签名的参数
     * @return 签名结果
     */
    public static String signParams(String... params) {
        // Only a null array is rejected; an empty array still reaches native code.
        if (params == null) {
            return "";
        }
        return DgCodecUtil.signParam(MODE, params);
    }
}
