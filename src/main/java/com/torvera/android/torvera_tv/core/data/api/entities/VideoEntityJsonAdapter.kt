/*
 * Converts VideoEntity to and from a six-key JSON object. fromJson walks the names, dispatches
 * each one by its index in options to an adapter for Int, String, Boolean or RecipeEntity, and
 * holds the results in nullable locals. Only after endObject are the required keys checked. Five
 * fields must be present and non-null, and recipe may be null or missing. toJson writes all six
 * keys in the order of options.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VideoEntity>() {

    /**
     * Each position is the index that selectName returns and that the when branches in fromJson
     * expect, for example recipe is 3 and thumbnail_url is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "lead_sentence",
        "video_url",
        "recipe",
        "bookmarked",
        "thumbnail_url"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * One String adapter is shared by lead_sentence, video_url and thumbnail_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "leadSentence")
    /**
     * This adapter is typed nullable because its result is stored without a null check, unlike the
     * other three adapters.
     */
    private val recipeEntityAdapter: JsonAdapter<RecipeEntity?> = moshi.adapter(RecipeEntity::class.java, emptySet(), "recipe")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "bookmarked")

    override fun fromJson(reader: JsonReader): VideoEntity? {
        reader.beginObject()
        var id: Int? = null
        var leadSentence: String? = null
        var videoUrl: String? = null
        var recipe: RecipeEntity? = null
        var bookmarked: Boolean? = null
        var thumbnailUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required field throws unexpectedNull on an explicit JSON null, naming both
                // the property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> leadSentence = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leadSentence", "lead_sentence", reader)
                2 -> videoUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoUrl", "video_url", reader)
                // Here a JSON null is accepted, so recipe ends as null both when the key holds
                // null and when it never appears.
                3 -> recipe = recipeEntityAdapter.fromJson(reader)
                4 -> bookmarked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookmarked", "bookmarked", reader)
                5 -> thumbnailUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnail_url", reader)
            }
        }

        reader.endObject()
        // Every field except recipe must have been seen. For example, an object with no
        // thumbnail_url throws missingProperty for thumbnailUrl even when all the other keys are
        // valid.
        return VideoEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            leadSentence = leadSentence ?: throw Util.missingProperty("leadSentence", "lead_sentence", reader),
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "video_url", reader),
            recipe = recipe,
            bookmarked = bookmarked ?: throw Util.missingProperty("bookmarked", "bookmarked", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnail_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoEntity?) {
        // A null entity cannot be written directly; callers must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("lead_sentence")
        stringAdapter.toJson(writer, value.leadSentence)
        writer.name("video_url")
        stringAdapter.toJson(writer, value.videoUrl)
        // The recipe key is written even when recipe is null, and recipeEntityAdapter decides how
        // that value is emitted.
        writer.name("recipe")
        recipeEntityAdapter.toJson(writer, value.recipe)
        writer.name("bookmarked")
        booleanAdapter.toJson(writer, value.bookmarked)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.endObject()
    }

    /**
     * The capacity of 33 equals the length of the returned text.
     */
    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(VideoEntity)").toString()
}
