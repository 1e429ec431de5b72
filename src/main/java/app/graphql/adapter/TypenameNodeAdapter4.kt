/*
 * Reads and writes ArchiveDetailQuery.Ingredient as __typename plus the fields handled by
 * IngredientFieldsAdapter, which is called through fromJson and toJson rather than read and write.
 * Reading finds __typename, then rewinds so IngredientFieldsAdapter parses the same object again.
 * Writing emits __typename first and then the ingredient fields into the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.IngredientFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery

object TypenameNodeAdapter4 : Adapter<ArchiveDetailQuery.Ingredient> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.Ingredient {
        var typename: String? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            } else {
                break
            }
        }

        // The scan has consumed the object up to its end, so this rewind is what lets
        // IngredientFieldsAdapter read any field; the reader must support it.
        reader.rewind()
        val ingredientFields = IngredientFieldsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes typename!! throw NullPointerException.
        return ArchiveDetailQuery.Ingredient(
            __typename = typename!!,
            ingredientFields = ingredientFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveDetailQuery.Ingredient) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        IngredientFieldsAdapter.toJson(writer, customScalarAdapters, value.ingredientFields)
    }
}
