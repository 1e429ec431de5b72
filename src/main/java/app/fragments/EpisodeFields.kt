package app.fragments

import app.model.EpisodeOrientation
import app.model.LiveStatus
import java.time.OffsetDateTime

/**
 * エピソードの基本情報のフラグメント。
 */
data class EpisodeFields(
    val id: String,
    val part: Int,
    val title: String,
    val description: String,
    val coverImageUrl: String,
    val digestAnimationUrl: String?,
    val liveStatus: LiveStatus,
    val startsAt: OffsetDateTime?,
    val endsAt: OffsetDateTime?,
    val startedAt: OffsetDateTime?,
    val endedAt: OffsetDateTime?,
    val promotionalText: String?,
    val isCancelled: Boolean,
    val isSpecialLive: Boolean,
    val orientation: EpisodeOrientation,
    val hasArchive: Boolean,
    val viewerHasSubscribed: Boolean,
    val requiresGoldSubscription: Boolean,
)
