/*
 * Converts a connection object between JSON and CategoryQuery.PlanningEpisodes, which holds an
 * optional list of edges and a required pageInfo block. fromJson walks the object's fields by name
 * and passes each value to a nested adapter: CursorEdgeAdapter for every edge and PageInfoAdapter6
 * for the page block. toJson writes the same two fields back in the same order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

internal object ConnectionAdapter : Adapter<CategoryQuery.PlanningEpisodes> {
    /**
     * selectName returns a name's position in this list, so 0 must stay edges and 1 must stay
     * pageInfo to match the when branches below.
     */
    val RESPONSE_NAMES = """
        edges
        pageInfo
    """.trimIndent().split("\n")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PlanningEpisodes {
        var edges: List<CategoryQuery.PlanningEdge>? = null
        var pageInfo: CategoryQuery.PageInfoShort? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = ObjectAdapter(CursorEdgeAdapter, false).list().nullable().fromJson(reader, customScalarAdapters)

                1 -> pageInfo = ObjectAdapter(PageInfoAdapter6, false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing pageInfo makes the !! throw NullPointerException, while a missing or JSON-null
        // edges just stays null.
        return CategoryQuery.PlanningEpisodes(
            edges = edges,
            pageInfo = pageInfo!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryQuery.PlanningEpisodes
    ) {
        writer.name("edges")
        ObjectAdapter(CursorEdgeAdapter, false).list().nullable()
            .toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        // This is the same begin/end framing that ObjectAdapter with buffered false adds while
        // reading pageInfo.
        writer.beginObject()
        PageInfoAdapter6.toJson(writer, customScalarAdapters, value.pageInfo)
        writer.endObject()
    }
}
