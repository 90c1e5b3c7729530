/*
 * Encrypts and decrypts text with the DESede cipher under a key derived from a string: toKey24
 * pads or cuts the UTF-8 key bytes to 24, encrypt turns the UTF-8 body into ciphertext and then
 * into an uppercase hex string, and decrypt parses that hex back into bytes before deciphering.
 * Both public operations print any exception and return null, so callers must check for null.
 */
package com.evledex.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES加密工具类
 */
public class ThreeDESUtil {

    // 加密、解密算法
    public static final String ALGORITHM = "DESede";
    public static final String CHARSET = "UTF-8";

    /**
     * 对字符串进行3DES加密
     *
     * @param key 密钥 key
     * @return 返回加密后的字符串
     */
    public static String encrypt(String key, String body) {
        try {
            //生成密钥
            SecretKey deskey = new SecretKeySpec(toKey24(key), ALGORITHM);
            // Naming only "DESede" selects the provider's default mode and padding, so decrypt
            // must use a provider with the same defaults to read what encrypt wrote.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, deskey);     //初始化为加密模式

            byte[] theData = cipher.doFinal(body.getBytes(CHARSET));
            return bytesToHex(theData);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (NoSuchPaddingException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String key, String body) {
        try {
            //生成密钥 Key
            SecretKey deskey = new SecretKeySpec(toKey24(key), ALGORITHM);

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, deskey);     //初始化为解密模式
            // The hex text is turned into raw bytes first; odd-length or non-hex input throws,
            // which is caught below and yields null.
            byte[] theData = cipher.doFinal(hexToBytes(body.getBytes(CHARSET)));
            return new String(theData);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (NoSuchPaddingException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /*
     * 生成 24 字节长度的Key
     */
    public static byte[] toKey24(String key) throws UnsupportedEncodingException {
        // Keys shorter than 24 bytes are padded with zero bytes and longer ones keep only their
        // first 24; e.g. a 10-byte key fills indexes 0–9.
        byte[] newKey = new byte[24];
        byte[] byteKey = key.getBytes(CHARSET);
        if (newKey.length > byteKey.length) {
            System.arraycopy(byteKey, 0, newKey, 0, byteKey.length);
        } else {
            System.arraycopy(byteKey, 0, newKey, 0, newKey.length);
        }
        return newKey;
    }

    /**
     * bytes[] ==> 16进制字符串
     */
    public static String bytesToHex(byte[] bs) {
        String result = "";
        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xFF keeps negative bytes positive, and one-digit results get a leading
            // zero, so byte 10 becomes "0a", uppercased to "0A" at the end.
            String hex = Integer.toHexString(bs[i] & 0xFF);
            if (hex.length() == 1) {
                result += "0" + hex;
            } else {
                result += hex;
            }
        }
        return result.toUpperCase();
    }

    /**
     * 16进制字符串 ==> bytes[]
     */
    public static byte[] hexToBytes(byte[] bs) {
        byte[] bytes;

        // Each output byte needs two hex characters, so odd lengths are rejected; e.g. "0AFF"
        // gives bytes 10 and -1, since 255 cast to byte is -1.
        if (bs.length % 2 != 0)
            throw new IllegalArgumentException("length must be even number");

        bytes = new byte[bs.length / 2];
        String temp;
        for (int i = 0; i < bs.length; i += 2) {
            temp = new String(bs, i, 2);
            bytes[i / 2] = (byte) Integer.parseInt(temp, 16);
        }
        return bytes;
    }
}
