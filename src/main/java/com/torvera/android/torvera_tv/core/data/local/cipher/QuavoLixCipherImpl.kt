/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key is the UTF-8
 * bytes of the constructor string and the IV is kept in the preference store. Each call builds a
 * fresh Cipher, ciphertext travels as Base64 text, and block-size or padding failures turn into
 * empty output instead of exceptions.
 */
package com.torvera.android.torvera_tv.core.data.local.cipher

import android.util.Base64

import app.preferences2.PreferenceStore
import com.torvera.android.torvera_tv.core.util.QuavoLixRuntimeException

import java.util.UUID

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

class QuavoLixCipherImpl(
    private val preference: PreferenceStore,
    private val cipherRuntimeKey: String
) {
    // The IV is created once and persisted so that stored values can be decrypted later.
    private fun loadOrCreateIv(): String {
        if (!preference.contains(PREFERENCE_KEY_EXTRA_IV)) {
            val newIv = generateIv()
            preference.putString(PREFERENCE_KEY_EXTRA_IV, newIv)
        }
        return preference.getString(PREFERENCE_KEY_EXTRA_IV)
    }

    private fun generateIv(): String {
        // A UUID string is 36 characters of hex digits and hyphens, so its first 16 characters
        // become exactly 16 bytes in UTF-8, the IV length AES in CBC mode requires.
        return UUID.randomUUID().toString().substring(0, AES_BLOCK_SIZE)
    }

    private fun createCipher(mode: Int): Cipher {
        val cipher: Cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        // The raw UTF-8 bytes are used as the key as they are, so Cipher.init rejects the key
        // unless it is 16, 24 or 32 bytes long.
        val secretKey = SecretKeySpec(cipherRuntimeKey.toByteArray(Charsets.UTF_8), ALGORITHM_AES)
        val iv = IvParameterSpec(loadOrCreateIv().toByteArray(Charsets.UTF_8))
        cipher.init(mode, secretKey, iv)
        return cipher
    }

    private fun runCipher(cipher: Cipher, byteArray: ByteArray): ByteArray =
        try {
            // doFinal is a Java method, so its result is treated as possibly null; a null result
            // is logged and replaced by an empty array.
            cipher.doFinal(byteArray) ?: run {
                Timber.w(
                    QuavoLixRuntimeException(
                        "cipher.doFinal returns null. byteArray=${byteArray.contentToString()}"
                    )
                )
                byteArrayOf()
            }
        } catch (e: Exception) {
            Timber.w(EncryptionException(e))
            // Only these two data-dependent failures are swallowed. For example, decrypting input
            // whose Base64 decodes to 20 bytes, which is not a multiple of 16, raises
            // IllegalBlockSizeException and yields an empty array, so decrypt returns an empty
            // string. Any other exception is logged and rethrown.
            when (e) {
                is IllegalBlockSizeException -> byteArrayOf()
                is BadPaddingException -> byteArrayOf()
                else -> throw e
            }
        }

    fun decrypt(encrypted: String): String {
        val cipher = createCipher(Cipher.DECRYPT_MODE)
        // Decoding with Base64.DEFAULT accepts the line breaks that encoding with Base64.DEFAULT
        // inserts.
        val encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT)
        val decodedByteArray = runCipher(cipher, encryptedBytes)
        return decodedByteArray.toString(Charsets.UTF_8)
    }

    fun encrypt(plain: String): String {
        val cipher = createCipher(Cipher.ENCRYPT_MODE)
        val plainBytes = plain.toByteArray(Charsets.UTF_8)
        // With Base64.DEFAULT the output is wrapped into lines and ends with a newline, so the
        // stored text includes those characters.
        return Base64.encodeToString(runCipher(cipher, plainBytes), Base64.DEFAULT)
    }

    companion object {
        private const val PREFERENCE_KEY_EXTRA_IV = "EXTRA_IV"
        private const val AES_BLOCK_SIZE = 16
        private const val ALGORITHM_AES = "AES"
        private const val CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    }

    /**
     * Wraps any caught cipher exception so it is logged under the app's runtime exception type.
     */
    private class EncryptionException(e: Exception) : QuavoLixRuntimeException(e)
}
