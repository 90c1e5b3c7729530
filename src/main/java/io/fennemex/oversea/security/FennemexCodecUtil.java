/*
 * Wraps native routines for encryption, decryption and parameter signing, each selecting its
 * service through an int tag (TYPE_SDK or TYPE_CUSTOMER). The static initializer loads the native
 * library once, when the class is first initialized, and every native method depends on that load
 * having succeeded. encrypt turns text into UTF-8 bytes for encryptByte, and decrypt turns the
 * bytes from decryptByte back into a UTF-8 string. Both return an empty string for empty input or
 * a caught failure, and decrypt also does so for an empty native result.
 */
package io.fennemex.oversea.security;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * 编码总调用
 */
public class FennemexCodecUtil {
    public static final int TYPE_SDK = 1;
    public static final int TYPE_CUSTOMER = 3;

    static {
        // If the library cannot be found or linked, this throws UnsatisfiedLinkError during class
        // initialization, so the first use of any member fails.
        System.loadLibrary("FennemexCodec-1.0");
    }


    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * members.
     */
    private FennemexCodecUtil() {
    }

    /**
     * 获取DgamesCodec版本
     */
    public static native String getVersion();

    /**
     * 解密
     *
     * @param tagService 服务标识TYPE_SDK/TYPE_CUSTOMER
     */
    public static native byte[] decryptByte(int tagService, String base64Text);

    /**
     * 加密
     *
     * @param tagService 服务标识TYPE_SDK/TYPE_CUSTOMER
     */
    public static native String encryptByte(int tagService, byte[] contentBytes);

    /**
     * 参数签名
     *
     * @param tagService 服务标识TYPE_SDK/TYPE_CUSTOMER
     */
    public static native String signParam(int tagService, String... param);

    /**
     * 加密
     *
     * @param tagService 服务标识TYPE_SDK/TYPE_CUSTOMER
     * @param msString   plain text
     */
    public static String encrypt(int tagService, String msString) {
        // TextUtils.isEmpty treats null and "" alike, so both return "" without reaching native
        // code.
        if (TextUtils.isEmpty(msString)) {
            return "";
        }
        try {
            // Whatever encryptByte returns is passed through unchanged.
            return encryptByte(tagService, msString.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解密
     *
     * @param tagService 服务标识TYPE_SDK/TYPE_CUSTOMER
     * @param secretText cipher text
     */
    public static String decrypt(int tagService, String secretText) {
        if (TextUtils.isEmpty(secretText))
            return "";
        byte[] ret = decryptByte(tagService, secretText);
        // Both a null and a zero-length native result count as failure and map to "".
        if (ret == null || ret.length == 0) {
            return "";
        }
        try {
            // This constructor replaces malformed UTF-8 sequences with replacement characters
            // instead of throwing.
            return new String(ret, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
