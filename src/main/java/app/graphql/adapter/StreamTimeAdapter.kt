/*
 * Reads and writes ArchiveClipDetailQuery.Thumbnail, an optional URL scalar and an optional start
 * second. Both fields may be null or absent, so an empty object gives a Thumbnail with two nulls.
 */
package app.graphql.adapter

import app.graphql.operations.ArchiveClipDetailQuery
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object StreamTimeAdapter : Adapter<ArchiveClipDetailQuery.Thumbnail> {
    val RESPONSE_NAMES = listOf("url", "startSecond")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveClipDetailQuery.Thumbnail {
        var url: String? = null
        var startSecond: Double? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The URL goes through whatever adapter is registered in customScalarAdapters for
                // UrlTypes.url; the nullable wrapper returns null for a JSON null without calling
                // it.
                0 -> url = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().fromJson(reader, customScalarAdapters)
                // startSecond is a Double, so fractional values such as 12.5 are kept as they are.
                1 -> startSecond = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ArchiveClipDetailQuery.Thumbnail(
            url = url,
            startSecond = startSecond
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveClipDetailQuery.Thumbnail) {
        writer.name("url")
        // The same registered URL adapter is looked up for writing, so reading and writing use one
        // conversion.
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().toJson(writer, customScalarAdapters, value.url)

        writer.name("startSecond")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.startSecond)
    }
}
