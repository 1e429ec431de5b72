package app.chat

import app.live.Comment
import app.live.LiveStamp

/**
 * A row of the live screen's comment list: a posted comment, or a stamp someone sent.
 */
sealed class ChatItem {
    data class CommentPosted(val comment: Comment) : ChatItem()
    data class LiveStampItem(val liveStamp: LiveStamp) : ChatItem()
}
