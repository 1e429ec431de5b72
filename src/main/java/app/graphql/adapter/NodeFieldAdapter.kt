/*
 * Reads and writes a converting-archive edge of the category query. Its one nullable node is an
 * episode object handled by TeachersProgramAdapter2.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.CategoryQuery

object NodeFieldAdapter : Adapter<CategoryQuery.ConvertingArchiveEdge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ConvertingArchiveEdge {
        var node: CategoryQuery.ConvertingArchiveEpisode? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering is on, so TeachersProgramAdapter2 reads the node from memory and may
                // rewind it. A JSON null node becomes null without calling that adapter.
                0 -> node = ObjectAdapter(TeachersProgramAdapter2, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CategoryQuery.ConvertingArchiveEdge(node = node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
            CategoryQuery.ConvertingArchiveEdge) {
        // The key is always written, followed by the node or JSON null.
        writer.name("node")
        ObjectAdapter(TeachersProgramAdapter2, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
