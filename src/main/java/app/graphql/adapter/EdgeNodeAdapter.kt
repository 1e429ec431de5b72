/*
 * Maps a CategoryQuery.FreeArchiveEdge to and from its single "node" field. The field's value is
 * read and written by TeachersProgramStreamingsAdapter, wrapped in a buffered, nullable
 * ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery.FreeArchiveEdge
import app.graphql.operations.CategoryQuery.FreeArchiveEpisode

object EdgeNodeAdapter : Adapter<FreeArchiveEdge> {

    val NODE_KEYS: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FreeArchiveEdge {
        var node: FreeArchiveEpisode? = null
        // If "node" is absent, the edge is built with a null node, and if the key appears more
        // than once, the last value wins. A JSON null also yields a null node through nullable().
        while (reader.selectName(NODE_KEYS) == 0) {
            node =
                ObjectAdapter(TeachersProgramStreamingsAdapter, true).nullable()
                    .fromJson(reader, customScalarAdapters)
        }
        return FreeArchiveEdge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FreeArchiveEdge) {
        writer.name("node")

        ObjectAdapter(TeachersProgramStreamingsAdapter, true).nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }

}
