/*
 * Moshi model of a video from the API: an id, a lead sentence, video and thumbnail URLs, a
 * bookmarked flag and an optional recipe.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "lead_sentence")
    val leadSentence: String,
    @Json(name = "video_url")
    val videoUrl: String,
    @Json(name = "recipe")
    val recipe: RecipeEntity?,
    @Json(name = "bookmarked")
    val bookmarked: Boolean,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String
)
