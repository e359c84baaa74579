package com.pelsalin.anik.model;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the socket link: AES in CBC mode without padding. SocketClient pads each frame's
 * data by hand to one 16-byte block (block count 1) and sends a 16-byte IV with it, and it wraps
 * the server key with the app-wide key and IV, so the output is as long as the input (a 16, 24 or
 * 32 byte server key gives an AES key of the same size). A key or IV of a length AES rejects, or
 * data that is not a whole number of blocks, throws IllegalArgumentException with the reason.
 */
public class mEncryption {
    public static byte[] encrypt(byte[] key, byte[] iv, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, iv, data);
    }

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) {
        return run(Cipher.DECRYPT_MODE, key, iv, data);
    }

    private static byte[] run(int mode, byte[] key, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
