/*
 * Maps an EpisodeDetailQuery Ingredient. fromJson finds __typename, rewinds, and lets
 * IngredientFieldsAdapter.fromJson read the same object from its start. toJson writes __typename
 * and then the fragment fields into the object the caller has open.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.IngredientFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery.Ingredient

object TypedGroupAdapter : Adapter<Ingredient> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ingredient {
        var typename: String? = null
        // Only a match at index 0 keeps the loop going, so the scan stops at the first selectName
        // result that is not __typename, and a repeated __typename keeps its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val ingredientFields = IngredientFieldsAdapter.fromJson(reader, customScalarAdapters)
        return Ingredient(typename!!, ingredientFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ingredient) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        IngredientFieldsAdapter.RESPONSE_NAMES
        IngredientFieldsAdapter.toJson(writer, customScalarAdapters, value.ingredientFields)
    }
}
