/*
 * Converts ProgramDetailQuery.WithEpisodeProducts between JSON and Kotlin. The object has one key,
 * edges, which holds an optional list of objects, and each element is read and written by
 * ItemNodeAdapter through ObjectAdapter. No fragment or rewind is involved.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object EdgesAdapter10 : Adapter<ProgramDetailQuery.WithEpisodeProducts> {
    val RESPONSE_NAMES = listOf("edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.WithEpisodeProducts {
        var edges: List<ProgramDetailQuery.Edge4>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Because nullable() is outside list(), JSON null gives a null list, while an
                // empty array gives an empty list.
                0 -> edges = ObjectAdapter(ItemNodeAdapter, false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // edges is not forced with !!, so an object without the key produces
        // WithEpisodeProducts(null).
        return ProgramDetailQuery.WithEpisodeProducts(edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.WithEpisodeProducts) {
        // A null value.edges is written back as JSON null through the same nullable list adapter.
        writer.name("edges")
        ObjectAdapter(ItemNodeAdapter, false).list().nullable()
            .toJson(writer, customScalarAdapters, value.edges)
    }
}
