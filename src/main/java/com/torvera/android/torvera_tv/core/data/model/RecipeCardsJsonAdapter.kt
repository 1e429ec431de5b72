/*
 * Converts RecipeCards to and from JSON, where the single required key recipe_cards holds an
 * array. The list itself is delegated to a Moshi adapter for List<RecipeCard>, which handles each
 * element with whatever adapter Moshi supplies for RecipeCard.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@Suppress("unused")
class RecipeCardsJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeCards>() {

    private val options = JsonReader.Options.of("recipe_cards")

    /**
     * Types.newParameterizedType builds the List<RecipeCard> type, so Moshi returns a collection
     * adapter rather than one for the raw List.
     */
    private val listOfRecipeCardAdapter: JsonAdapter<List<RecipeCard>> = moshi.adapter(Types.newParameterizedType(List::class.java, RecipeCard::class.java), emptySet(), "recipeCards")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RecipeCards").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeCards {
        var recipeCards: List<RecipeCard>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws. An empty array [] gives an empty list and passes the
                // presence check below.
                0 -> recipeCards = listOfRecipeCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipeCards", "recipe_cards", reader)
                -1 -> {
                    reader.skipName()
                    // Other keys are skipped with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with a null local only if recipe_cards never appeared, which throws
        // missingProperty.
        return RecipeCards(
            recipeCards = recipeCards ?: throw Util.missingProperty("recipeCards", "recipe_cards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeCards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipe_cards")
        // Each card is written through the same list adapter used for reading.
        listOfRecipeCardAdapter.toJson(writer, value_.recipeCards)
        writer.endObject()
    }
}
