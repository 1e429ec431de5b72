package app.live

/**
 * The signed-in user as the session knows it: id, display name, icon and gold flag.
 */
data class UserProfile2(
    val userId: Int,
    val userName: String?,
    val iconImageUrl: String?,
    val goldSubscriber: Boolean = false,
)
