package app.live

/**
 * ユーザー情報。
 *
 * ユーザー情報を表す Kotlin data class。
 */
data class User(
    val id: Int,
    val name: String?,
    val iconImageURL: String?,
    val goldSubscriber: Boolean? = null,
    val platinumSubscriber: Boolean? = null,
)
