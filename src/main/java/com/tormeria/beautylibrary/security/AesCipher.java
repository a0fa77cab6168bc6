/*
 * Wraps AES in CBC mode with PKCS5 padding behind the Encryptor interface, keeping one encrypting
 * and one decrypting Cipher built once from a secret string and an optional IV seed. The
 * three-argument constructor stores both strings and calls initCiphers, which hashes the key,
 * picks the IV and initialises both ciphers; after that, encrypt and decrypt only call doFinal.
 * The String methods add Base64 on top of the byte methods.
 */
package com.tormeria.beautylibrary.security;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher implements Encryptor {

    private static final String ALGORITHM = "AES";

    private String secretKey;
    private String ivSeed;

    /**
     * Default IV, kept unchanged when ivSeed is empty; 16 bytes to match the AES block size.
     */
    private IvParameterSpec iv = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

    private Cipher encryptCipher;
    private Cipher decryptCipher;

    /**
     * Leaves secretKey null, so initCiphers would throw and both ciphers stay null until it
     * succeeds.
     */
    AesCipher() {
    }

    public void initCiphers(int version) throws GeneralSecurityException {
        if (TextUtils.isEmpty(secretKey)) {
            throw new GeneralSecurityException("secretKey's length cant is 0");
        }
        // Key bytes come from the platform default charset here, while the IV seed is read as
        // UTF-8.
        Key key = createKey(secretKey.getBytes(),version);
        if (!TextUtils.isEmpty(ivSeed)) {
            // MD5 yields 16 bytes, exactly one AES block, as CBC needs for its IV.
            iv = new IvParameterSpec(digestString("MD5", ivSeed));
        }
        encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);

        decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
    }

    @Override
    public String decrypt(String str) throws GeneralSecurityException {

        // Base64 text is decoded and decrypted, and the plain bytes are turned back into a String
        // with the default charset.
        return new String(decrypt(Base64.decode(str,Base64.DEFAULT)));
    }

    @Override
    public String encrypt(String src) throws GeneralSecurityException {
        // Base64.DEFAULT wraps the output with line breaks; decode accepts them, so the output
        // goes back through decrypt unchanged.
        return new String(android.util.Base64.encode(encrypt(src.getBytes()),Base64.DEFAULT), Charset.defaultCharset());
    }

    @Override
    public byte[] decrypt(byte[] data) throws GeneralSecurityException {
        // doFinal resets the cipher to its initialised key and IV, so the same object serves every
        // later call.
        return decryptCipher.doFinal(data);
    }

    @Override
    public byte[] encrypt(byte[] data) throws GeneralSecurityException {
        return encryptCipher.doFinal(data);
    }


    AesCipher(String secretKey, String ivSeed,int version) throws GeneralSecurityException {
        this.secretKey = secretKey;
        this.ivSeed = ivSeed;
        initCiphers(version);
    }

    private Key createKey(byte[] secretKey, int version) {
        // A version of 256 hashes the key with SHA-256 to 32 bytes, giving AES-256; any other
        // value uses MD5's 16 bytes, giving AES-128.
        if (version == 256) {
            return new SecretKeySpec(digest("SHA-256", secretKey), ALGORITHM);
        } else {
            return new SecretKeySpec(digest("MD5", secretKey), ALGORITHM);
        }
    }

    private static byte[] digestString(String algorithm, String source) {
        try {
            return digest(algorithm, source.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Any failure, such as an unknown algorithm name, is rethrown as an unchecked RuntimeException
     * holding only the message.
     */
    public static byte[] digest(String algorithm, byte[] bytes) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(bytes);
            digest = md.digest();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
        return digest;
    }
}
