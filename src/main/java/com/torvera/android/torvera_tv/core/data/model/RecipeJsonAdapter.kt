/*
 * Converts Recipe objects to and from JSON objects with snake_case keys, using Moshi's streaming
 * reader and writer. Value and list conversion goes to adapters that the Moshi instance supplies
 * once, at construction, and that every call reuses. Reading puts each known key into a local
 * nullable slot and skips unknown keys, then checks that every required value arrived before it
 * builds the Recipe. Writing emits all eleven keys in a fixed order, whatever order they were read
 * in.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipeJsonAdapter(moshi: Moshi) : JsonAdapter<Recipe>() {

    /**
     * A key's position in this table is its branch number in fromJson, so inserting or reordering
     * names shifts every later branch; moving "name" first, for example, would send "name" values
     * to the id branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "recipe_id", "name", "author_name", "description", "image_url", "ingredients", "steps",
            "serving", "tips", "history"
    )

    /**
     * Int::class.java is the primitive int type here; the last argument is only a property name
     * that Moshi can use when it reports a lookup failure.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    /**
     * One String adapter serves all eight string fields, even though it is requested under the
     * recipeId name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "recipeId")

    private val ingredientsAdapter: JsonAdapter<List<Ingredient>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Ingredient::class.java), setOf(), "ingredients")

    private val stepsAdapter: JsonAdapter<List<Step>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Step::class.java), setOf(), "steps")

    override fun toString(): String = "GeneratedJsonAdapter(Recipe)"

    /**
     * Every slot starts as null, so after the loop null means the key never appeared. For
     * ingredients and steps it can also mean that their adapter returned null. Required fields are
     * checked only after endObject.
     */
    override fun fromJson(reader: JsonReader): Recipe {
        var id: Int? = null
        var recipeId: String? = null
        var name: String? = null
        var authorName: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var ingredients: List<Ingredient>? = null
        var steps: List<Step>? = null
        var serving: String? = null
        var tips: String? = null
        var history: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for any other
            // key. A repeated key overwrites the earlier value, so {"id": 3, "id": 5} yields id 5.
            // A JSON null on a required key is rejected with an exception at once, instead of
            // waiting for the missing-property check.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> recipeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipeId",
                        "recipe_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
                        "author_name", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "image_url", reader)
                // Ingredients and steps have no null check: whatever the list adapter returns,
                // null included, is kept and passed to Recipe as is.
                6 -> ingredients = ingredientsAdapter.fromJson(reader)
                7 -> steps = stepsAdapter.fromJson(reader)
                8 -> serving = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serving",
                        "serving", reader)
                9 -> tips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips", "tips",
                        reader)
                10 -> history = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("history",
                        "history", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // first. skipValue then discards the value, which may be a whole nested object
                    // or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that is absent from the object throws JsonDataException naming both the
        // Kotlin property and the JSON key. For example, an object lacking "tips" fails here even
        // if every other field was read.
        return Recipe(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                recipeId = recipeId ?: throw Util.missingProperty("recipeId", "recipe_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                authorName = authorName ?: throw Util.missingProperty("authorName", "author_name",
                        reader),
                description = description ?: throw Util.missingProperty("description", "description",
                        reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                ingredients = ingredients,
                steps = steps,
                serving = serving ?: throw Util.missingProperty("serving", "serving", reader),
                tips = tips ?: throw Util.missingProperty("tips", "tips", reader),
                history = history ?: throw Util.missingProperty("history", "history", reader)
        )
    }

    /**
     * Null is refused rather than written as JSON null; callers who need that must wrap this
     * adapter with nullSafe(). Keys are written under the same names that options matches.
     */
    override fun toJson(writer: JsonWriter, value: Recipe?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("recipe_id")
        stringAdapter.toJson(writer, value.recipeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("ingredients")
        ingredientsAdapter.toJson(writer, value.ingredients)
        writer.name("steps")
        stepsAdapter.toJson(writer, value.steps)
        writer.name("serving")
        stringAdapter.toJson(writer, value.serving)
        writer.name("tips")
        stringAdapter.toJson(writer, value.tips)
        writer.name("history")
        stringAdapter.toJson(writer, value.history)
        writer.endObject()
    }
}
