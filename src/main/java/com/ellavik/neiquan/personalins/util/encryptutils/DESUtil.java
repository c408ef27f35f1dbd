/*
 * Encryption and decryption share doFinal, which builds a new cipher on each call and wraps any
 * GeneralSecurityException in IOException.
 */
package com.ellavik.neiquan.personalins.util.encryptutils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding，密钥取字符串的前 8 个字节。
 */
public class DESUtil {

    public static byte[] encrypt(byte[] data, String key) throws IOException {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, String key) throws IOException {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] doFinal(int mode, byte[] data, String key) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            // PKCS5 padding rounds the ciphertext up to the next multiple of 8: 10 bytes become
            // 16, and 16 bytes become 24.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
