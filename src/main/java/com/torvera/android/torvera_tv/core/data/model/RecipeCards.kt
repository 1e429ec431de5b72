package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list must be present and non-null. An empty list is accepted.
 */
@JsonClass(generateAdapter = true)
data class RecipeCards(
    @Json(name = "recipe_cards") val recipeCards: List<RecipeCard>
)
