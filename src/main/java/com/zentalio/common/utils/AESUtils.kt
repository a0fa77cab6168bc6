/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, and carries ciphertext
 * as single-line Base64. encrypt and decrypt use the raw UTF-8 bytes of a string as the key, while
 * encrypts takes the key as Base64 text. Every failure is logged by handleException, then becomes
 * an empty string when encrypting or null when decrypting.
 */
package com.zentalio.common.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    private val TAG: String = AESUtils::class.java.simpleName

    private const val KEY_ALGORITHM = "AES"

    private const val CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding"

    private val CHARSET_UTF8 = StandardCharsets.UTF_8

    /**
     * AES加密
     * @param secretKey 密钥字符串
     */
    fun encrypt( secretKey: String, data: String): String {
        try {
            // AES accepts only 16, 24 or 32 key bytes, so secretKey must encode to one of those
            // lengths in UTF-8. Any other length makes init throw, and the catch below handles it.
            val keySpec = SecretKeySpec(secretKey.toByteArray(CHARSET_UTF8), KEY_ALGORITHM)
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val result = cipher.doFinal(data.toByteArray(CHARSET_UTF8))
            return base64Encode(result)
        } catch (e: Exception) {
            handleException("encrypt", e)
        }
        // Reached only after an exception, since even empty input encrypts to one padded block.
        return ""
    }
    /**
     * AES加密
     * @param secretKey base64 密钥字符串
     */
    fun encrypts( secretKey: String, data: String): String {
        try {
            // Here the key is the Base64-decoded secretKey, so the decoded bytes, not the text,
            // must be 16, 24 or 32 long.
            val keySpec = SecretKeySpec(base64Decode(secretKey), KEY_ALGORITHM)
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val result = cipher.doFinal(data.toByteArray(CHARSET_UTF8))
            return base64Encode(result)
        } catch (e: Exception) {
            handleException("encrypt", e)
        }
        return ""
    }

    /**
     * AES解密
     * @param secretKey 密钥字符串
     */
    fun decrypt(secretKey: String, base64Data: String): String? {
        try {
            val data: ByteArray = base64Decode(base64Data)
            val keySpec = SecretKeySpec(secretKey.toByteArray(CHARSET_UTF8), KEY_ALGORITHM)

            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            // A wrong key or altered data usually fails the padding check here and ends in a null
            // return through the catch.
            val result = cipher.doFinal(data)
            return String(result,CHARSET_UTF8)
        } catch (e: Exception) {
            handleException("decrypt", e)
        }
        return null
    }

    fun base64Encode(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    fun base64Decode(data: String): ByteArray {
        return Base64.decode(data, Base64.NO_WRAP)
    }

    private fun handleException(methodName: String, e: Exception) {
        e.printStackTrace()
        DemoLog.e(TAG, "$methodName---->$e")
    }
}
