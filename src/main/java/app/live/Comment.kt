/*
 * Describes one comment by user id, with optional name, icon URL and body, tagged as a user or
 * system comment.
 */
package app.live

/**
 * ユーザーコメント。
 *
 * ユーザーからのコメント情報を表す Kotlin data class。
 */
data class Comment(
    val userId: Int,
    val userName: String?,
    val userIconUrl: String?,
    val body: String?,
    val type: CommentType,
) {
    enum class CommentType {
        USER,
        SYSTEM;

        companion object
    }
}
