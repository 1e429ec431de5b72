package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ListAdapter
import app.graphql.api.ListFieldReader
import app.graphql.api.ListFieldWriter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.CategoryQuery.Edge
import app.graphql.operations.CategoryQuery.FreeArchiveEdge

/**
 * Both directions build the same nullable list adapter over NodeFieldAdapter, so the shape that is
 * read matches the shape that is written.
 */
object EdgesAdapter : Adapter<Edge> {

    val EDGES_KEYS = listOf("edges")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): Edge {
        var edges: List<FreeArchiveEdge?>? = null
        // Without an "edges" key the loop never runs and Edge gets null. If the key repeats, the
        // last list wins.
        while (reader.selectName(EDGES_KEYS) == 0) {
            edges = ListFieldReader.read(
                Adapters.nullable(ListAdapter(NodeFieldAdapter, nonNullable = false)),
                reader,
                customScalarAdapters,
            )
        }
        return Edge(edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        // The "edges" name is written even when value.edges is null.
        writer.name("edges")
        ListFieldWriter.wrap(Adapters.nullable(ListAdapter(NodeFieldAdapter, nonNullable = false)))
            .toJson(writer, customScalarAdapters, value.edges)
    }

}
