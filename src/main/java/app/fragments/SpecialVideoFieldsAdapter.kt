/*
 * Converts a video fragment between JSON and SpecialVideoFields. read loops over the object's
 * names and fills one local per field by its index in FIELD_NAMES, then builds the data class.
 * write emits the same four names in the same order. The URL and date-time values go through
 * custom scalar adapters obtained from customScalarAdapters for UrlTypes.url and
 * OffsetDateTimeTypes.offsetDateTime.
 */
package app.fragments

import app.model.OffsetDateTimeTypes
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

object SpecialVideoFieldsAdapter : Adapter<SpecialVideoFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialVideoFields = read(reader = reader, customScalarAdapters = customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialVideoFields) = write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialVideoFields {
        var id: String? = null
        var streamingUrl: String? = null
        var thumbnailUrl: String? = null
        var publishesAt: OffsetDateTime? = null
        while (true) {
            // The index is the name's position in FIELD_NAMES, so reordering that list without the
            // branches sends values into the wrong fields; any other result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // streamingUrl and publishesAt are wrapped in nullable() and accept JSON null;
                // thumbnailUrl is not wrapped.
                1 -> streamingUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().fromJson(reader, customScalarAdapters)
                2 -> thumbnailUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
                3 -> publishesAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and thumbnailUrl are required and throw on !! if absent; the two optional fields stay
        // null.
        return SpecialVideoFields(
            id = id!!,
            streamingUrl = streamingUrl,
            thumbnailUrl = thumbnailUrl!!,
            publishesAt = publishesAt
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialVideoFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("streamingUrl")
        // A null streamingUrl is written as an explicit JSON null, not omitted.
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().toJson(writer, customScalarAdapters, value.streamingUrl)
        writer.name("thumbnailUrl")
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.thumbnailUrl)
        writer.name("publishesAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.publishesAt)
    }

    val FIELD_NAMES = listOf(
        "id",
        "streamingUrl",
        "thumbnailUrl",
        "publishesAt"
    )
}
