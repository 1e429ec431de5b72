/*
 * Holds an episode's recipe card sample image URL, which is required, plus optional recipe and
 * recipe-card lists, with snake_case JSON keys mapped through @Json names.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeRecipes (
    @Json(name = "recipe_card_sample_image_url")
    val recipeCardSampleImageUrl: String,
    @Json(name = "recipes")
    val recipes: List<Recipe>?,
    @Json(name = "recipe_cards")
    val recipeCards: List<EcProductRule>?
)
