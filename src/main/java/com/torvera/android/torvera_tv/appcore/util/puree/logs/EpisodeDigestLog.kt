package com.torvera.android.torvera_tv.appcore.util.puree.logs

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * The episode-digest player's log (EpisodeDigestsActivity): one row per event, with the digest's episode, where
 * the player was opened from and, for taps and continuing to the episode, the playback position.
 */
class EpisodeDigestLog private constructor(
    @SerializedName("event")
    private val event: String,
    @SerializedName("episode_id")
    private val episodeId: Int? = null,
    referrer: Referrer? = null,
    @SerializedName("position")
    private val position: Long? = null,
    @SerializedName("is_muted")
    private val isMuted: Boolean? = null,
) : PureeLog {
    @SerializedName("table_name")
    private val tableName = "android_episode_digest"
    @SerializedName("referrer")
    private val referrer = referrer?.value

    /** Where the digests were opened from. */
    enum class Referrer(val value: String) {
        ARCHIVE_PANEL("archive_panel"),
    }

    companion object {
        fun opened(referrer: Referrer) = EpisodeDigestLog("open", referrer = referrer)
        fun playbackCompleted(episodeId: Int, referrer: Referrer) = EpisodeDigestLog("playback_completed", episodeId, referrer)
        fun tapped(episodeId: Int, referrer: Referrer, position: Long) = EpisodeDigestLog("tap", episodeId, referrer, position)
        fun closed(episodeId: Int, referrer: Referrer) = EpisodeDigestLog("close", episodeId, referrer)
        fun liveContinued(episodeId: Int, referrer: Referrer, position: Long) =
            EpisodeDigestLog("continue_to_episode", episodeId, referrer, position)
        fun volumeChanged(isMuted: Boolean) = EpisodeDigestLog("volume_changed", isMuted = isMuted)
    }
}
