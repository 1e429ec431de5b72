/*
 * Holds a list of episode digests and an optional update timestamp, read from the episode_digests
 * and updated_at keys.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeDigestsEntitiy(
    @Json(name = "episode_digests")
    val episodeDigests: List<EpisodeDigest>,
    @Json(name = "updated_at")
    val updatedAt: OffsetDateTime?,
)
