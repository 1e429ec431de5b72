package app.history

/**
 * One recorded user id; firebaseUid may be null.
 */
data class UserIdHistory(
    val id: Int,
    val userId: Int,
    val firebaseUid: String?,
    val createdAt: String
)
