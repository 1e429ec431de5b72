/*
 * Converts the ended-episodes connection of FavoriteEpisodeListQuery between JSON and Kotlin. It
 * reads an optional edges list and a required pageInfo object. Each edge is handled by
 * NodeAdapter2 and the page info by PageInfoAdapter8, both through ObjectAdapter, which supplies
 * the braces around each object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ConnectionAdapter2 : Adapter<FavoriteEpisodeListQuery.EndedEpisodes> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.EndedEpisodes {
        var edges: List<FavoriteEpisodeListQuery.Edge2>? = null
        var pageInfo: FavoriteEpisodeListQuery.PageInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() wraps list(), so a JSON null for edges yields a null list, while each
                // element present must be an object read by NodeAdapter2. If edges is absent, it
                // also stays null.
                0 -> edges = ObjectAdapter(NodeAdapter2, false).list().nullable().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = ObjectAdapter(PageInfoAdapter8, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // pageInfo has no nullable wrapper, and the !! throws a NullPointerException when the key
        // was missing.
        return FavoriteEpisodeListQuery.EndedEpisodes(edges, pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.EndedEpisodes) {
        writer.name("edges")
        ObjectAdapter(NodeAdapter2, false).list().nullable()
            .toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        // PageInfoAdapter8.toJson writes only fields, so the braces are opened and closed here,
        // mirroring what ObjectAdapter does on read.
        writer.beginObject()
        PageInfoAdapter8.toJson(writer, customScalarAdapters, value.pageInfo)
        writer.endObject()
    }
}
