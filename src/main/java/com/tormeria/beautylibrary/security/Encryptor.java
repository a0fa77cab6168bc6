/*
 * Contract for two-way ciphers over Strings and byte arrays; AesCipher implements it and uses
 * Base64 for the String forms.
 */
package com.tormeria.beautylibrary.security;

import java.security.GeneralSecurityException;

public interface Encryptor {
    String decrypt(String secret) throws GeneralSecurityException;
    byte[] decrypt(byte[] bytes) throws GeneralSecurityException;
    String encrypt(String secret) throws GeneralSecurityException;
    byte[] encrypt(byte[] bytes) throws GeneralSecurityException;
}
