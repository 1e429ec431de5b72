/*
 * Converts a teacher fragment between JSON and TeacherFields. read loops over the names, stores
 * each value by its index in FIELD_NAMES, and finally requires all four. write emits the same
 * names in the same order. The icon URL passes through the custom scalar adapter looked up for
 * UrlTypes.url, and the other fields through StringAdapter.
 */
package app.fragments

import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeacherFieldsAdapter : Adapter<TeacherFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeacherFields = read(reader = reader, customScalarAdapters = customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherFields) = write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeacherFields {
        var id: String? = null
        var name: String? = null
        var introduction: String? = null
        var iconImageUrl: String? = null
        while (true) {
            // Branch numbers are positions in FIELD_NAMES; any other result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> introduction = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> iconImageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required: if any of the four never appeared, its !! throws a
        // NullPointerException.
        return TeacherFields(
            id = id!!,
            name = name!!,
            introduction = introduction!!,
            iconImageUrl = iconImageUrl!!
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("introduction")
        StringAdapter.toJson(writer, customScalarAdapters, value.introduction)
        writer.name("iconImageUrl")
        // Uses the same scalar adapter lookup as read, so the URL is encoded by the same adapter
        // that decodes it.
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.iconImageUrl)
    }

    val FIELD_NAMES = listOf(
        "id",
        "name",
        "introduction",
        "iconImageUrl"
    )
}
