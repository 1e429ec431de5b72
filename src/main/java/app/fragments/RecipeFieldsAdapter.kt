/*
 * Moves RecipeFields to and from JSON using three plain string fields: id, name and description.
 * fromReader fills them in any order, with later duplicates replacing earlier ones. toWriter
 * writes them back in list order. Neither method calls beginObject or endObject, which belong to
 * the caller.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeFieldsAdapter : Adapter<RecipeFields> {
    @JvmField
    val FIELD_NAMES = listOf("id", "name", "description")

    @JvmStatic
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeFields {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        // The loop stops on the first selectName result that is not 0, 1 or 2.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // Every field is required, so a recipe lacking id, name or description throws at the
        // matching !! instead of producing a partial object.
        return RecipeFields(
            id = id!!,
            name = name!!,
            description = description!!
        )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeFields {
        return fromReader(reader, customScalarAdapters)
    }

    @JvmStatic
    fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecipeFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecipeFields) {
        toWriter(writer, customScalarAdapters, value)
    }
}
