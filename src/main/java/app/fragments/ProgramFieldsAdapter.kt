/*
 * Maps the program fragment's four JSON fields to ProgramFields and back. fromReader accepts the
 * names in any order and keeps the last value seen for each. toWriter always writes id, title,
 * description and coverImageUrl in that order, without opening or closing the enclosing object.
 * coverImageUrl is handled by the URL custom scalar adapter from CustomScalarAdapters, and the
 * other three fields are plain strings.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.model.UrlTypes

object ProgramFieldsAdapter : Adapter<ProgramFields> {
    @JvmField
    val FIELD_NAMES = listOf("id", "title", "description", "coverImageUrl")

    @JvmStatic
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramFields {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var coverImageUrl: String? = null
        // The loop ends on the first selectName result outside 0 to 3.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> coverImageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // All four fields are required: if any was missing or read as null, the matching !! throws
        // and no ProgramFields is built.
        return ProgramFields(
            id = id!!,
            title = title!!,
            description = description!!,
            coverImageUrl = coverImageUrl!!
        )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramFields {
        return fromReader(reader, customScalarAdapters)
    }

    @JvmStatic
    fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("coverImageUrl")
        // This must use the same UrlTypes.url adapter as fromReader, so that a written value can
        // be read back by this object.
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.coverImageUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramFields) {
        toWriter(writer, customScalarAdapters, value)
    }
}
