/*
 * Encrypts and decrypts strings with the DESede cipher, using a 24-byte key built from a string
 * and carrying ciphertext as uppercase hex. encrypt UTF-8-encodes the plaintext, ciphers it and
 * passes the result to bytesToHex; decrypt reverses this through hexToBytes. Cipher.getInstance
 * with only the algorithm name uses the provider's default mode and padding, so both sides need
 * matching defaults. Either method prints the stack trace and returns null on any failure.
 */
package com.dorrevik.antiaddiction.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDESUtil {

    public static final String ALGORITHM = "DESede";

    public static final String CHARSET_NAME = "UTF-8";

    public static byte[] toKeyBytes(String keyString) throws UnsupportedEncodingException {
        // The UTF-8 bytes of the key are truncated or zero-padded to 24 bytes: "abc" gives 3 bytes
        // followed by 21 zeros.
        final int keySize = 24;
        byte[] data = new byte[keySize];

        byte[] byteKey = keyString.getBytes(CHARSET_NAME);
        if (keySize > byteKey.length) {
            System.arraycopy(byteKey, 0, data, 0, byteKey.length);
        } else {
            System.arraycopy(byteKey, 0, data, 0, keySize);
        }
        return data;
    }

    /**
     * Convert byte array to hex string
     *
     * @param b Byte array
     * @return Hex string
     */
    public static String bytesToHex(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns the signed byte into 0–255, so -1 becomes "ff"; a single
            // digit gets a leading zero, so 10 becomes "0a", and the result is uppercased.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                result += "0" + hex;
            } else {
                result += hex;
            }
        }
        return result.toUpperCase();
    }

    public static String decrypt(String keyString, String encodeText) {
        try {
            // Build the 3DES key
            SecretKeySpec secretKey = new SecretKeySpec(toKeyBytes(keyString), ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The hex text becomes bytes, two characters per output byte; odd length or non-hex
            // input throws here and ends in null.
            byte[] data = cipher.doFinal(hexToBytes(encodeText.getBytes(CHARSET_NAME)));
            // The plaintext bytes are decoded with the platform default charset.
            return new String(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encrypt(String keyString, String inputTextt) {
        try {
            // Build the 3DES key
            SecretKeySpec secretKey = new SecretKeySpec(toKeyBytes(keyString), ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            final byte[] data = cipher.doFinal(inputTextt.getBytes(CHARSET_NAME));
            return bytesToHex(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decode a byte array of hex characters to raw bytes
     */
    public static byte[] hexToBytes(byte[] hexByteArray) {
        if (hexByteArray.length % 2 != 0) {
            throw new IllegalArgumentException("length must be even number");
        }
        byte[] b = new byte[hexByteArray.length / 2];
        for (int i = 0; i < hexByteArray.length; i += 2) {
            String item = new String(hexByteArray, i, 2);
            // parseInt gives 0–255 and the cast wraps values above 127, so "FF" becomes 255 and
            // then -1.
            b[i / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b;
    }
}
