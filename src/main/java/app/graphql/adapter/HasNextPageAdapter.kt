/*
 * Maps CategoryQuery.PageInfo to and from a JSON object holding just the boolean hasNextPage.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.CategoryQuery

object HasNextPageAdapter : Adapter<CategoryQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PageInfo {
        var hasNextPage: Boolean? = null

        // selectName returns 0 for hasNextPage and skips names not in the list. It returns -1 at
        // the end of the object, which breaks the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The field is required: if it never appeared, hasNextPage!! throws NullPointerException.
        return CategoryQuery.PageInfo(hasNextPage = hasNextPage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.PageInfo) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
