/*
 * Holds one recipe as Moshi reads it from JSON, with each @Json name mapping a snake_case key onto
 * a property, and lets it pass between Android components as a Parcelable. writeToParcel and
 * RecipeCreator.createFromParcel must handle the fields in exactly the same order. Each nullable
 * list is encoded as a presence flag, then a count, then each element's own parcel form.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recipe(
    @Json(name = "id") val id: Int,
    @Json(name = "recipe_id") val recipeId: String,
    @Json(name = "name") val name: String,
    @Json(name = "author_name") val authorName: String,
    @Json(name = "description") val description: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "ingredients") val ingredients: List<Ingredient>?,
    @Json(name = "steps") val steps: List<Step>?,
    @Json(name = "serving") val serving: String,
    @Json(name = "tips") val tips: String,
    @Json(name = "history") val history: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order. A Parcel carries no field names, so any reordering
     * here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(recipeId)
        writeString(name)
        writeString(authorName)
        writeString(description)
        writeString(imageUrl)
        // Flag 0 means null. Flag 1 is followed by the size, so a null list (0) and an empty list
        // (1, 0) stay distinct after a round trip.
        if (ingredients == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ingredients.size)
            // Each Ingredient writes itself onto the same parcel, so its layout must match what
            // Ingredient.CREATOR reads back.
            ingredients.forEach { it.writeToParcel(out, flags) }
        }
        if (steps == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(steps.size)
            steps.forEach { it.writeToParcel(out, flags) }
        }
        writeString(serving)
        writeString(tips)
        writeString(history)
        Unit
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Recipe> = RecipeCreator()
    }

    class RecipeCreator : Parcelable.Creator<Recipe> {
        override fun createFromParcel(source: Parcel): Recipe = with(source) {
            val id = readInt()
            // !! throws NullPointerException if the parcel holds a null string here. writeToParcel
            // writes these non-null properties at this position.
            val recipeId = readString()!!
            val name = readString()!!
            val authorName = readString()!!
            val description = readString()!!
            val imageUrl = readString()!!
            // Reads the flag first and reads the count only when the flag is non-zero. For
            // example, flag 1 and count 2 read two Ingredient entries in a row.
            val ingredients = readInt().let {
                if (it == 0) {
                    null
                } else {
                    (0 until readInt()).map {
                        Ingredient.CREATOR.createFromParcel(source)
                    }
                }
            }
            // Same flag-then-count scheme as ingredients, read after them because writeToParcel
            // writes steps second.
            val steps = if (readInt() == 0) {
                null
            } else {
                (0 until readInt()).map {
                    Step.CREATOR.createFromParcel(source)
                }
            }
            val serving = readString()!!
            val tips = readString()!!
            val history = readString()!!
            Recipe(id, recipeId, name, authorName, description, imageUrl, ingredients, steps, serving, tips, history)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * arrays.
         */
        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }
}
