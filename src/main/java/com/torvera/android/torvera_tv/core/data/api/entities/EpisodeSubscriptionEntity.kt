/*
 * Carries one required integer, read from and written to the episode_id key.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeSubscriptionEntity(

    @Json(name = "episode_id")
    val episodeId: Int,
)
