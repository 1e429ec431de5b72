/*
 * Parses a CategoryQuery.Node whose concrete type is known only from "__typename". fromJson reads
 * that field first, then decides by type whether to rewind and parse the Category fields through
 * OnCategoryAdapter; for other types onCategory stays null. toJson writes the typename and, only
 * when present, the Category fields inline.
 */
package app.graphql.adapter

import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object CategoryAdapter : Adapter<CategoryQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.Node {
        var typename: String? = null
        var onCategory: CategoryQuery.OnCategory? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename cannot be matched against any type, so parsing fails here with a
        // message instead of at a later !!.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The Category fields are only read when the typename matches
        if (possibleTypes("Category").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // For typename "Category" the check passes and OnCategoryAdapter reads the object
            // again from its start; any other typename skips this block.
            reader.rewind()
            onCategory = OnCategoryAdapter.fromJson(reader, customScalarAdapters)
        }

        return CategoryQuery.Node(
            typename, onCategory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        value.onCategory?.let{ OnCategoryAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
