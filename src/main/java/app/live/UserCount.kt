package app.live

/**
 * ユーザー数。
 *
 * ユーザー数を表す Kotlin data class。
 */
data class UserCount(
    val totalCount: Int,
)
