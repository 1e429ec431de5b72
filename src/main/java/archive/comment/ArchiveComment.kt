package archive.comment

/**
 * A comment posted on an archived episode, stored in archive_comment. elapsedTime is the playback
 * position the comment belongs to.
 */
data class ArchiveComment(
    val commentKey: String,
    val postedAt: Long,
    val elapsedTime: Long,
    val text: String,
    val userId: Int,
    val userName: String,
    val messageIconImageUrl: String
)
