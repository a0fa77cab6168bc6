/*
 * Turns a Base64 X.509 public-key string into an RSA PublicKey and encrypts bytes with it using
 * PKCS#1 v1.5 padding.
 */
package com.zentalio.common.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtil {
    fun keyStrToPublicKey(key: String): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))

    fun encryptDataByPublicKey(data: ByteArray, key: PublicKey): ByteArray =
        Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal(data)
}
