/*
 * Holds one login record: user id, optional Firebase UID and login time.
 */
package app.history

data class UserIdHistory(
    val id: Int = 0,
    val userId: Int,
    val firebaseUid: String?,
    val loggedInAt: String
)
