package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ListAdapter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.CategoryQuery.FreeArchiveEdge
import app.graphql.operations.CategoryQuery.FreeArchiveEpisode

/**
 * Maps the single "node" field through a nullable list adapter over
 * TeachersProgramStreamingsAdapter, used identically in both directions.
 */
object EdgeNodeAdapter : Adapter<FreeArchiveEdge> {

    val NODE_KEYS: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): FreeArchiveEdge {
        var node: FreeArchiveEpisode? = null
        // An absent "node" leaves it null. If the key repeats, the last value wins.
        while (reader.selectName(NODE_KEYS) == 0) {
            node =
                Adapters.nullable(ListAdapter(TeachersProgramStreamingsAdapter, nonNullable = true))
                    .fromJson(reader, customScalarAdapters)
        }
        return FreeArchiveEdge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FreeArchiveEdge) {
        // "node" is written even when value.node is null.
        writer.name("node")

        Adapters.nullable(ListAdapter(TeachersProgramStreamingsAdapter, nonNullable = true))
            .toJson(writer, customScalarAdapters, value.node)
    }

}
