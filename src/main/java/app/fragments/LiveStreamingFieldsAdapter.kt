/*
 * Converts between LiveStreamingFields and its JSON object form. fromReader collects id,
 * streamingType and streamingUrl in whatever order they appear and then builds the data class,
 * while toWriter emits the three names in a fixed order. Both work on an object that is already
 * open, so the caller must bracket them with beginObject and endObject. streamingType travels as
 * its rawValue string, and streamingUrl goes through the URL custom scalar adapter.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.model.StreamingKind
import app.model.UrlTypes

object LiveStreamingFieldsAdapter : Adapter<LiveStreamingFields> {
    @JvmField
    val FIELD_NAMES = listOf("id", "streamingType", "streamingUrl")

    @JvmStatic
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveStreamingFields {
        var id: String? = null
        var streamingType: StreamingKind? = null
        var streamingUrl: String? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // A null streamingType fails here through !!.
                    val rawValue = reader.nextString()!!
                    // Unknown raw values map to UNKNOWN__
                    streamingType = StreamingKind.values().firstOrNull { it.rawValue == rawValue } ?: StreamingKind.UNKNOWN__
                }
                // The nullable() wrapper lets a JSON null through as a null streamingUrl, which id
                // and streamingType do not allow.
                2 -> streamingUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // id and streamingType must both have been read, otherwise !! throws. streamingUrl may
        // stay null, whether it was absent or explicitly null.
        return LiveStreamingFields(
            id = id!!,
            streamingType = streamingType!!,
            streamingUrl = streamingUrl
        )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveStreamingFields {
        return fromReader(reader, customScalarAdapters)
    }

    @JvmStatic
    fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveStreamingFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("streamingType")
        // Only the enum was kept when reading, so for an unmatched kind this writes UNKNOWN__'s
        // own rawValue, not the string that was originally received.
        writer.value(value.streamingType.rawValue)
        writer.name("streamingUrl")
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().toJson(writer, customScalarAdapters, value.streamingUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveStreamingFields) {
        toWriter(writer, customScalarAdapters, value)
    }
}
