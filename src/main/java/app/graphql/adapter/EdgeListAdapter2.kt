/*
 * Converts LiveEcQuery.RecipeCardProducts, whose only field is edges, between JSON and the model;
 * each edge goes through NodeHolderAdapter3 inside an unbuffered ObjectAdapter, wrapped first as a
 * list and then as nullable.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/** Adapter for `LiveEcQuery.RecipeCardProducts` and its `edges` list. */
object EdgeListAdapter2 : Adapter<LiveEcQuery.RecipeCardProducts> {
    @JvmField
    val RESPONSE_NAMES = listOf("edges")

    /**
     * A missing edges name leaves edges null, and a JSON null is taken by the nullable wrapper, so
     * neither case throws; elements inside the list are not nullable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.RecipeCardProducts {
        var edges: List<LiveEcQuery.RecipeCardEdge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = ObjectAdapter(NodeHolderAdapter3, false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LiveEcQuery.RecipeCardProducts(
                edges = edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: LiveEcQuery.RecipeCardProducts) {
        writer.name("edges")
        // Uses the same adapter chain as fromJson, so written JSON reads back through the same
        // path.
        ObjectAdapter(NodeHolderAdapter3, false).list().nullable()
                .toJson(writer, customScalarAdapters, value.edges)
    }
}
