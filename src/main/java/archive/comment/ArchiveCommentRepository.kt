package archive.comment

import kotlinx.coroutines.flow.Flow

/**
 * DAO of archive_comment.
 */
interface ArchiveCommentRepository {
    /** Emits all stored comments in playback order, and again whenever the table changes. */
    fun observeAll(): Flow<List<ArchiveComment>>

    /** A comment with a stored key replaces the stored one. */
    fun insertAll(comments: List<ArchiveComment>)

    fun clear()
}
