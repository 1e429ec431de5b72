/*
 * Maps a recipe JSON object to Kotlin through a Moshi-generated adapter, keeping its numeric id
 * apart from its string recipe_id.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter throws if any non-null field is missing or null; ingredients and steps
 * may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class RecipeEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "recipe_id")
    val recipeId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "author_name")
    val authorName: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "ingredients")
    val ingredients: List<IngredientEntity>?,
    @Json(name = "steps")
    val steps: List<StepEntity>?,
)
