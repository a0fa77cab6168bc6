/*
 * Static helpers: a factory for the AES Encryptor, conversion between byte arrays and lowercase
 * hex strings in both directions, and an MD5 hex digest of a string.
 */
package com.tormeria.beautylibrary.security;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {
    public static Encryptor createEncryptor(String secretKey, String ivSeed, int version) throws GeneralSecurityException {
        return new AesCipher(secretKey, ivSeed,version);
    }
    /**
     * Reads the string two characters at a time, so "0aff" gives {0x0a, (byte)0xff = -1}. An odd
     * length throws on the last pair, a non-hex pair throws NumberFormatException, and an empty
     * string gives an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = hex.getBytes();
        int bytesLength = bytes.length;
        byte[] retBytes = new byte[bytesLength / 2];
        for (int i = 0; i < bytesLength; i += 2) {
            String hv = new String(bytes, i, 2);
            retBytes[i / 2] = (byte) Integer.parseInt(hv, 16);
        }
        return retBytes;
    }
    public static String bytesToHexString(byte[] src) {
        int count = src.length;
        StringBuilder sb = new StringBuilder(count << 1);
        int v;
        for (int i = 0; i < count; i++) {
            v=src[i];
            // A byte is at least -128, so one addition lifts it into 0..255; -1 becomes 255 and
            // prints as "ff".
            while (v < 0) {
                v += 256;
            }
            // Pads single digits so that every byte takes two characters; for example, 10 prints
            // as "0a".
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(v, 16));
        }
        return sb.toString();
    }

    /**
     * Gives the same output as bytesToHexString, but a null or empty array is rejected instead of
     * giving an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder md5StrBuff = new StringBuilder();
        if (bytes == null || bytes.length < 1) {
            throw new IllegalArgumentException("this byteArray must not be null or empty");
        }

        for (int i = 0; i < bytes.length; i++) {
            if ((bytes[i] & 0xFF) < 16) {
                md5StrBuff.append("0");
            }
            md5StrBuff.append(Integer.toHexString(0xFF & bytes[i]));
        }
        return md5StrBuff.toString().toLowerCase();
    }

    /**
     * Returns 32 lowercase hex characters of the MD5 of the string's default-charset bytes.
     */
    public static String md5(String string) {
        // falls back to the input when MD5 is unavailable
        String s = string;

        try {
            StringBuilder sb = new StringBuilder();
            MessageDigest m = MessageDigest.getInstance("MD5");
            byte[] bytes = m.digest(string.getBytes());
            for (byte aByte : bytes) {
                int v = aByte;
                if (v < 0) {
                    v = v + 256;
                }
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            s = sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return s;
    }
}
