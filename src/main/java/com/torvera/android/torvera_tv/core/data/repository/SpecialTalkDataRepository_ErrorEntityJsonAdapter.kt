/*
 * Reads and writes ErrorEntity as a JSON object holding one integer, error_code, using Moshi's
 * streaming reader and writer. Names are matched by index against a prebuilt Options list, and the
 * value goes through Moshi's Int adapter.
 */
package com.torvera.android.torvera_tv.core.data.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialTalkDataRepository_ErrorEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpecialTalkDataRepository.ErrorEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error_code")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): SpecialTalkDataRepository.ErrorEntity {
        var errorCode: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for error_code and -1 for any other name, whose name and value
            // are skipped. If error_code appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> errorCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "error_code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without error_code fails with a missing-property error instead of using a
        // default. An explicit null value already fails above as an unexpected null.
        return SpecialTalkDataRepository.ErrorEntity(
            errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialTalkDataRepository.ErrorEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error_code")
        intAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpecialTalkDataRepository.ErrorEntity)"
    }
}
