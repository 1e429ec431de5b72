/*
 * Maps EcProduct to and from a JSON object with eight snake_case keys. fromJson reads each value
 * into a local nullable variable and skips unknown keys. After endObject it checks that id, name,
 * summary, has_gm_benefits and preferred_image_url were all seen, while description,
 * gm_benefits_description and ec_product_images stay null when they are absent or null. The image
 * list is parsed element by element through whichever adapter Moshi supplies for EcProductImage.
 * toJson writes all eight keys in the same order as the options table.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EcProductJsonAdapter(moshi: Moshi) : JsonAdapter<EcProduct>() {
    
    /**
     * Each key's position here is the number selectName returns and the when in fromJson matches
     * on, so inserting a key means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "summary", "description", "has_gm_benefits",
        "gm_benefits_description", "preferred_image_url", "ec_product_images"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * This adapter is shared by the required name, summary and preferred_image_url values, and
     * fromJson rejects a null read for any of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * It has the same String type as stringAdapter but is kept separate because description and
     * gm_benefits_description accept JSON null, and their branches never throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * It reads has_gm_benefits, which is required: a null value or an absent key throws, so false
     * must be sent explicitly.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasGmBenefits")

    // Adapter for a List of EcProductImage
    private val listOfEcProductImageAdapter: JsonAdapter<List<EcProductImage>?> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, EcProductImage::class.java), emptySet(), "ecProductImages")

    override fun fromJson(reader: JsonReader): EcProduct {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null
        var summary: String? = null
        var description: String? = null
        var hasGmBenefits: Boolean? = null
        var gmBenefitsDescription: String? = null
        var preferredImageUrl: String? = null
        var ecProductImages: List<EcProductImage>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required branch throws as soon as its value reads as null, and the error
                // names both the Kotlin property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                // There is no null check here, so a JSON null and a missing key both leave
                // description null and cannot be told apart afterwards.
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> hasGmBenefits = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasGmBenefits", "has_gm_benefits", reader)
                5 -> gmBenefitsDescription = nullableStringAdapter.fromJson(reader)
                6 -> preferredImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preferredImageUrl", "preferred_image_url", reader)
                // An absent key and an explicit null both give null, while an empty JSON array
                // gives an empty list.
                7 -> ecProductImages = listOfEcProductImageAdapter.fromJson(reader)
                -1 -> {
                    // This consumes the unmatched name and its value so that the next hasNext call
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys are detected only here, after the whole object has been read, and
        // the checks run in argument order. If both id and name are absent, for example, the error
        // names id.
        return EcProduct(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
            description = description,
            hasGmBenefits = hasGmBenefits ?: throw Util.missingProperty("hasGmBenefits", "has_gm_benefits", reader),
            gmBenefitsDescription = gmBenefitsDescription,
            preferredImageUrl = preferredImageUrl ?: throw Util.missingProperty("preferredImageUrl", "preferred_image_url", reader),
            ecProductImages = ecProductImages
        )
    }

    /**
     * A null product throws here, so callers writing nullable values wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EcProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("has_gm_benefits")
        booleanAdapter.toJson(writer, value.hasGmBenefits)
        writer.name("gm_benefits_description")
        nullableStringAdapter.toJson(writer, value.gmBenefitsDescription)
        writer.name("preferred_image_url")
        stringAdapter.toJson(writer, value.preferredImageUrl)
        writer.name("ec_product_images")
        listOfEcProductImageAdapter.toJson(writer, value.ecProductImages)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length: 21 for the prefix, 9 for EcProduct and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("EcProduct")
        append(')')
    }
}
