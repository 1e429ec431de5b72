package app.args

import app.comment.CommentType as CommentKind
import app.episode.rx.NewCommentsSubscription
import app.episode.rx.NewHeartsSubscription
import app.episode.rx.NewLiveEventSubscription
import app.episode.rx.NewStampsSubscription
import app.episode.rx.UserCountSubscription
import app.live.Comment
import app.live.Heart
import app.live.LiveEvent
import app.live.LiveStamp
import app.live.UserCount
import com.torvera.android.torvera_tv.core.data.model.Stamp
import java.time.OffsetDateTime

// The steps of the live repository's realtime streams that turn a subscription's payload into the
// live screen's models (LiveDataRepository's observe* methods).

/** The stamps of one push that belong to [episodeId], as the live screen's stamps. */
class EpisodeIdArg(private val episodeId: Int) : Function1<NewStampsSubscription.OnPutStamps, List<LiveStamp>> {
    override fun invoke(push: NewStampsSubscription.OnPutStamps): List<LiveStamp> =
        push.stamps.orEmpty().filterNotNull().filter { it.episodeId == episodeId }.map {
            LiveStamp(it.userId, it.userName, Stamp(it.stampId, it.stampImageUrl, it.stampImageUrl))
        }
}

/** Hands the stamps of one push on one by one. */
object ToEpisodeList : Function1<List<LiveStamp>, Iterable<LiveStamp>> {
    override fun invoke(stamps: List<LiveStamp>): Iterable<LiveStamp> = stamps
}

/** The hearts of one push sent by others than the user [userId] (the user's own are shown as sent). */
class StampIdArg(private val userId: Int) : Function1<NewHeartsSubscription.OnPutHearts, List<Heart>> {
    override fun invoke(push: NewHeartsSubscription.OnPutHearts): List<Heart> =
        push.hearts.orEmpty().filterNotNull().filter { it.userId != userId }.map { Heart(it.count) }
}

/** Whether a buffered batch of heart pushes holds any heart. */
object StampCountExtractor : Function1<List<List<Heart>>, Boolean> {
    override fun invoke(batch: List<List<Heart>>): Boolean = batch.any { it.isNotEmpty() }
}

/** One list of the hearts of a buffered batch. */
object StampSetsExtractor : Function1<List<List<Heart>>, List<Heart>> {
    override fun invoke(batch: List<List<Heart>>): List<Heart> = batch.flatten()
}

/** The comments of one push on [episodeId] written by others than the user [userId] (the user's own are shown as posted). */
class EpisodeRangeArg(private val episodeId: Int, private val userId: Int) :
    Function1<NewCommentsSubscription.OnPutComments, List<Comment>> {
    override fun invoke(push: NewCommentsSubscription.OnPutComments): List<Comment> =
        push.comments.orEmpty().filterNotNull().filter { it.episodeId == episodeId && it.userId != userId }.map {
            Comment(
                userId = it.userId,
                userName = it.userName,
                userIconUrl = it.userIconImageUrl,
                body = it.text,
                type = if (it.commentType == CommentKind.SYSTEM) Comment.CommentType.SYSTEM else Comment.CommentType.USER,
            )
        }
}

/** Whether a buffered batch of comment pushes holds any comment. */
object LiveEpisodesExtractor : Function1<List<List<Comment>>, Boolean> {
    override fun invoke(batch: List<List<Comment>>): Boolean = batch.any { it.isNotEmpty() }
}

/** One list of the items of a buffered batch, in the order they came. */
class NoArgFn<T> : Function1<List<List<T>>, List<T>> {
    override fun invoke(batch: List<List<T>>): List<T> = batch.flatten()
}

/** A viewer-count push as the live screen's user count. */
object LiveEpisodesArg : Function1<UserCountSubscription.OnPutUser, UserCount> {
    override fun invoke(push: UserCountSubscription.OnPutUser): UserCount = UserCount(push.totalCount)
}

/** A live-event push as the live screen's event; an event type this build does not know is UNKNOWN. */
object StampsExtractor : Function1<NewLiveEventSubscription.OnPutLiveEvent, LiveEvent> {
    override fun invoke(push: NewLiveEventSubscription.OnPutLiveEvent): LiveEvent =
        LiveEvent(
            episodeId = push.episodeId,
            eventId = push.eventId,
            eventType = LiveEvent.LiveEventType.values().firstOrNull { it.name.equals(push.eventType, ignoreCase = true) }
                ?: LiveEvent.LiveEventType.UNKNOWN,
            postedAt = OffsetDateTime.parse(push.postedAt),
        )
}
