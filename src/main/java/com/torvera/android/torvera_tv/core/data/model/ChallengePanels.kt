package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The challenge screen's content: its topics, each with the episodes taking part.
 */
@JsonClass(generateAdapter = true)
data class ChallengePanels(
    @Json(name = "topics") val topics: List<Topic>
) {
    @JsonClass(generateAdapter = true)
    data class Topic(
        @Json(name = "title") val title: String,
        @Json(name = "episodes") val episodes: List<ChallengeEpisode>
    )
}
