/*
 * Encrypts and decrypts strings with AES in CBC mode, trading Base64 text with callers. Each call
 * builds a fresh cipher through initCipher, which keys it from cipherKey and reads the IV from the
 * preference store, creating the IV on first use. doFinalOrEmpty then runs the cipher and turns
 * block-size and padding failures into empty output.
 */
package app.crypto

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

class PreferenceCipher(
    private val preferences: PreferenceStore,
    private val cipherKey: String
) {
    fun decrypt(targetString: String?): String {
        val cipher = initCipher(Cipher.DECRYPT_MODE)
        // Input that has the wrong length or padding for this key and IV decrypts to an empty
        // string rather than throwing.
        val decodedBytes = Base64.decode(targetString, Base64.DEFAULT)
        return cipher.doFinalOrEmpty(decodedBytes).toString(Charsets.UTF_8)
    }

    fun encrypt(targetString: String): String {
        val cipher = initCipher(Cipher.ENCRYPT_MODE)
        val encryptedBytes = cipher.doFinalOrEmpty(targetString.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    private fun initCipher(encryptMode: Int): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // AES needs the UTF-8 bytes of cipherKey to be 16, 24 or 32 long. Any other length makes
        // cipher.init throw, and doFinalOrEmpty does not catch that.
        val secretKey = SecretKeySpec(cipherKey.toByteArray(Charsets.UTF_8), ALGORITHM)

        // The IV is generated once and then reused from the preferences
        if (!preferences.contains(EXTRA_IV)) {
            // The first 16 characters of a UUID string are hex digits and one hyphen, so they give
            // 16 UTF-8 bytes, which is the AES block size that a CBC IV needs.
            preferences.putString(EXTRA_IV, UUID.randomUUID().toString().substring(0, 16))
        }

        val iv = IvParameterSpec(preferences.getString(EXTRA_IV).toByteArray(Charsets.UTF_8))
        cipher.init(encryptMode, secretKey, iv)
        return cipher
    }

    private fun Cipher.doFinalOrEmpty(byteArray: ByteArray): ByteArray {
        return try {
            doFinal(byteArray) ?: run {
                Timber.e(QuavoLixRuntimeException("cipher.doFinal returns null. byteArray=" + byteArray.contentToString()))
                byteArrayOf()
            }
        } catch (e: Throwable) {
            Timber.e(CipherFailureException(e))
            // Both exception types are logged above, but only these two become empty output; any
            // other throwable is rethrown to the caller.
            when (e) {
                is IllegalBlockSizeException -> byteArrayOf()
                is BadPaddingException -> byteArrayOf()
                else -> throw e
            }
        }
    }

    class CipherFailureException(cause: Throwable) : QuavoLixRuntimeException(cause)

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val ALGORITHM = "AES"
        const val EXTRA_IV = "EXTRA_IV"
    }
}
