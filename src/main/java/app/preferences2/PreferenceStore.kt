/*
 * Declares a key-value preference store with plain and encrypted string access, boolean flags and
 * removal, plus typed accessors for the user id, version code, last review time and campaign
 * serial set.
 */
package app.preferences2

interface PreferenceStore {

	val campaignSerials: Set<String>?

	fun getLastReviewedAt(): Long?

	fun clear()

	fun contains(key: String): Boolean

	fun getBoolean(key: String): Boolean

	fun remove(key: String)

	fun putEncryptedString(key: String, value: String)

	fun putUserId(value: Int)

	fun putCampaignSerials(value: Set<String>)

	fun putLastReviewedAt(value: Long)

	fun getDecrypted(key: String): String

	val userId: Int

	fun putVersionCode(value: Int)

	val versionCode: Int

	fun getString(key: String): String

	fun putFalse(key: String)

	fun putString(key: String, value: String?)

}
