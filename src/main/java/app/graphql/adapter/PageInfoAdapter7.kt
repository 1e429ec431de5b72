/*
 * Maps CategoryQuery.PageInfoWithCursor to and from a JSON object with hasNextPage and endCursor.
 * Only hasNextPage is required; endCursor may be null or absent.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.CategoryQuery

object PageInfoAdapter7 : Adapter<CategoryQuery.PageInfoWithCursor> {
    val RESPONSE_NAMES = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PageInfoWithCursor {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null
        while (true) {
            // Index 0 is hasNextPage and index 1 is endCursor, following their positions in
            // RESPONSE_NAMES. selectName skips any name outside that list.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing hasNextPage throws NullPointerException here, while a missing endCursor simply
        // stays null.
        return CategoryQuery.PageInfoWithCursor(hasNextPage = hasNextPage!!, endCursor = endCursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.PageInfoWithCursor) {
        writer.name("hasNextPage")
        // Writes hasNextPage, then the name of the next field
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage); writer.name("endCursor")
        // A null endCursor is written as JSON null, so the name written just above always gets a
        // value.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
