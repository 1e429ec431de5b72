/*
 * Implements the preference store on Android SharedPreferences, passing every key through hashKey
 * before any read, write or removal, so only SHA-256 hex names reach storage. Secret values go
 * through PreferenceCipher: they are encrypted before putString or one set element at a time, and
 * decrypted after the raw read. Most writes use apply, which returns before the disk write
 * finishes, while clear uses commit. Reads return a default when the key is absent.
 */
package app.preferences2

import android.content.SharedPreferences
import app.crypto.PreferenceCipher
import timber.log.Timber
import app.digest.DigestSource
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SharedPreferenceStore(
	private val preferences: SharedPreferences,
	private val digestSource: DigestSource,
	cipherRuntimeKey: String,
) : PreferenceStore {

	/**
	 * The cipher receives this store while the store is still being constructed.
	 */
	private val cipher = PreferenceCipher(this, cipherRuntimeKey)

	override fun contains(key: String): Boolean {
		val hashedKey = hashKey(key)
		val hasKey = preferences.contains(hashedKey).also { t -> Timber.d("has key [ $key ] = $t") }
		return hasKey
	}

	override fun clear() {
		// commit writes synchronously, and its boolean result is ignored.
		preferences.edit().clear().commit()
	}

	override fun putString(key: String, value: String?) {
		preferences.edit().putString(hashKey(key), value).apply()
		Timber.d("saved String [ $value ] to preferences with key [ $key ] ")
	}

	override fun getString(key: String): String {
		// A missing key, or a stored null, reads as the empty string.
		val decryptedValue = preferences.getString(hashKey(key), "") ?: ""

		return decryptedValue
	}

	override fun getDecrypted(key: String): String {
		val encryptedValue = getString(key)
		// A missing key hands the empty string to decrypt.
		val decryptedValue = cipher.decrypt(encryptedValue)

		return decryptedValue
	}

	override fun putFalse(key: String) {
		val name = "false"
		preferences.edit().putBoolean(hashKey(key), false).apply()
		Timber.d("saved Boolean [ $name ] to preferences with key [ $key ] ")
	}

	override fun putEncryptedString(key: String, value: String) {
		val encryptedValue = cipher.encrypt(value)
		putString(key, encryptedValue)
	}

	override fun putUserId(value: Int) {
		val key = "KEY_USER_ID"
		preferences.edit().putInt(hashKey(key), value).apply()
		Timber.d("saved Int [ $value ] to preferences with key [ $key ] ")
	}

	override val userId: Int
		get() {
			val hashedKey = hashKey("KEY_USER_ID")
			// Reads 0 when no user id was ever stored.
			val value = preferences.getInt(hashedKey, 0)
			return value
		}

	override fun putVersionCode(value: Int) {
		val key = "KEY_VERSION_CODE"
		preferences.edit().putInt(hashKey(key), value).apply()
		Timber.d("saved Int [ $value ] to preferences with key [ $key ] ")
	}

	override val versionCode: Int
		get() = preferences.getInt(hashKey("KEY_VERSION_CODE"), 0)

	override fun putCampaignSerials(value: Set<String>) {
		val key = "key_campaign_serial"
		// Each serial is encrypted on its own and then collected into a set.
		val encryptedValue = value
			.map(cipher::encrypt)
			.toSet()

		preferences.edit().putStringSet(hashKey(key), encryptedValue).apply()

		Timber.d("saved StringSet [ $value ] to preferences with key [ $key ] ")
	}

	override val campaignSerials: Set<String>?
		get() {
			val key = "key_campaign_serial"
			val hashedKey = hashKey(key)
			// Returns null when no set was stored, unlike an empty stored set.
			val value = preferences.getStringSet(hashedKey, null)?.map(cipher::decrypt)?.toSet()
			return value
		}

	override fun putLastReviewedAt(value: Long) {
		preferences
			.edit()
			.putLong(
				hashKey("key_last_app_reviewed_at"),
				value,
			)
			.apply()
	}

	override fun getLastReviewedAt(): Long? {
		val hashedKey = hashKey("key_last_app_reviewed_at")

		return when (true) {
			// The contains check keeps an unset time as null rather than 0.
			preferences.contains(hashedKey) -> preferences.getLong(
				/* key = */ hashedKey,
				/* defValue = */ 0,
			)

			else -> null
		}
	}

	override fun getBoolean(key: String): Boolean {
		val hashedKey = hashKey(key)

		// A key that was never written reads true, so remove undoes putFalse.
		return preferences.getBoolean(
			/* key = */ hashedKey,
			/* defValue = */ true,
		)
	}

	override fun remove(key: String) {
		preferences.edit().remove(hashKey(key)).apply()
		Timber.d("delete from preferences with key [ $key ] ")
	}

	// Preference keys are stored as the lowercase hex SHA-256 digest of the plain key.
	fun hashKey(key: String): String {
		return try {
			val digest = MessageDigest.getInstance("SHA-256")
			digest.update(key.toByteArray())
			// A 32-byte digest yields 64 hex characters.
			digest.digest().joinToString(separator = "", transform = HexByteMapper)
		} catch (e: NoSuchAlgorithmException) {
			// If SHA-256 is unavailable, every key maps to the empty string.
			Timber.e(e)
			""
		}
	}

}
