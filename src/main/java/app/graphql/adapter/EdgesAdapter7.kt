/*
 * Reads and writes TopPageQuery.ScheduledEpisodes, a wrapper whose only field is an optional list
 * of edges, each element handled by NodeWrapperAdapter2.
 */
package app.graphql.adapter

import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter7 : Adapter<TopPageQuery.ScheduledEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.ScheduledEpisodes {
        var edges: List<TopPageQuery.Edge2>? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() is called without true, so the elements are not buffered. A JSON null and
                // an absent "edges" key both leave edges null, and no !! guards it.
                0 -> edges = NodeWrapperAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TopPageQuery.ScheduledEpisodes(
            edges = edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.ScheduledEpisodes) {
        writer.name("edges")
        // A null list is written as "edges": null, so the key always appears in the output.
        NodeWrapperAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}
