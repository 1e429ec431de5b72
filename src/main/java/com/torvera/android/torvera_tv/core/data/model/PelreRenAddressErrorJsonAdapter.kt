/*
 * Converts PelreRenAddressError to and from a JSON object with the keys message, error_code and
 * validation_errors. The constructor gets one delegate adapter per field type from Moshi. fromJson
 * and toJson route each key through the matching delegate, and the nested object goes to the
 * adapter Moshi resolves for ValidationErrors.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PelreRenAddressErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PelreRenAddressError>() {

    /**
     * The positions here must match the when branches in fromJson: 0 is message, 1 is error_code
     * and 2 is validation_errors.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "error_code",
    "validation_errors")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a decoded value can be null rather
     * than a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    private val nullableValidationErrorsAdapter: JsonAdapter<PelreRenAddressError.ValidationErrors?> =
        moshi.adapter(PelreRenAddressError.ValidationErrors::class.java, emptySet(), "validationErrors")

    override fun toString(): String = "GeneratedJsonAdapter(PelreRenAddressError)"

    override fun fromJson(reader: JsonReader): PelreRenAddressError {
        var message: String? = null
        var errorCode: Int? = null
        var validationErrors: PelreRenAddressError.ValidationErrors? = null

        reader.beginObject()
        // Keys may come in any order. A missing key leaves its field null, and a repeated key
        // overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> errorCode = nullableIntAdapter.fromJson(reader)
                2 -> validationErrors = nullableValidationErrorsAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a key outside options, so both the name and its
                    // value are dropped before the loop goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PelreRenAddressError(
            message,
            errorCode,
            validationErrors
        )
    }

    override fun toJson(writer: JsonWriter, value: PelreRenAddressError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in the same order as options, whatever their values.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value.errorCode)
        writer.name("validation_errors")
        nullableValidationErrorsAdapter.toJson(writer, value.validationErrors)
        writer.endObject()
    }
}
