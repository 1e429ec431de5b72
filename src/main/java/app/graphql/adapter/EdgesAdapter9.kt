/*
 * Converts the scheduledEpisodes object of ProgramDetailQuery to and from JSON, reading and
 * writing only its edges list. Each edge goes through NodeEdgeAdapter2 inside a list and a
 * nullable wrapper. The surrounding object is opened and closed by the caller, not here.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.ProgramDetailQuery

object EdgesAdapter9 : Adapter<ProgramDetailQuery.ScheduledEpisodes> {
    val RESPONSE_NAMES = listOf("edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.ScheduledEpisodes {
        var edges: List<ProgramDetailQuery.Edge1>? = null
        // The loop runs only while selectName reports index 0. A repeated edges name overwrites
        // the earlier list, and an absent one leaves edges null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            edges = ObjectAdapter(NodeEdgeAdapter2, false).list().nullable().fromJson(reader, customScalarAdapters) as List<ProgramDetailQuery.Edge1>?
        }
        return ProgramDetailQuery.ScheduledEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.ScheduledEpisodes) {
        writer.name("edges")
        // The edges name is always written, followed by JSON null or by an array in which each
        // edge is opened and closed as its own object.
        ObjectAdapter(NodeEdgeAdapter2, false).list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

}
