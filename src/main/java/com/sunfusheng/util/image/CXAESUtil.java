package com.sunfusheng.util.image;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 16-character key. Image paths are stored encrypted as Base64, cache
 * files are named by the encrypted URL in hex, and the image files themselves arrive encrypted.
 */
public class CXAESUtil {

    /** Same input, same output: the result names a cache file. */
    public static String encrypt(String key, String plain) throws GeneralSecurityException {
        StringBuilder hex = new StringBuilder();
        for (byte b : crypt(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String encrypt2Java(String key, String plain) throws GeneralSecurityException {
        return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt2Java(String key, String cipher) throws GeneralSecurityException {
        return new String(crypt(Cipher.DECRYPT_MODE, key, Base64.decode(cipher, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    static byte[] crypt(int mode, String key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(data);
    }
}
