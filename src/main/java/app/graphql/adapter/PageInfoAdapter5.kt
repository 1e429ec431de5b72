/*
 * Maps ProgramDetailQuery.PageInfo, a pagination cursor and a more-pages flag, to and from JSON.
 */
package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter5 : Adapter<ProgramDetailQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // endCursor may be null or absent, both giving a null cursor; for example
                // {"endCursor": null, "hasNextPage": false} yields PageInfo(null, false).
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // hasNextPage is required: without it the !! in the constructor call throws.
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProgramDetailQuery.PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.PageInfo) {
        writer.name("endCursor")
        // A null cursor is written as an explicit JSON null rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
