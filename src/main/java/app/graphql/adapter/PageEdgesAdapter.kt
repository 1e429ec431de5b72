/*
 * Reads and writes a page of ended archive programs: an optional list of edges, each parsed by
 * CursorNodeAdapter, and a required pageInfo object parsed by PageInfoAdapter7. fromJson collects
 * both fields in whatever order the reader finds them and then checks pageInfo. toJson writes
 * edges before pageInfo.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.obj
import app.graphql.operations.CategoryQuery

object PageEdgesAdapter : Adapter<CategoryQuery.EndedArchivePrograms> {
    val RESPONSE_NAMES: List<String> = listOf(
        "edges",
        "pageInfo",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.EndedArchivePrograms {
        var edges: List<CategoryQuery.EndedArchiveEdge>? = null
        var pageInfo: CategoryQuery.PageInfoWithCursor? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads a JSON array element by element, and nullable() lets the whole
                // array be null. An empty array gives an empty list.
                0 -> edges = ObjectAdapter(CursorNodeAdapter, false).list().nullable().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = ObjectAdapter(PageInfoAdapter7, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // pageInfo!! throws NullPointerException when the response has no pageInfo key, while a
        // missing edges key just leaves edges null.
        return CategoryQuery.EndedArchivePrograms(edges = edges, pageInfo = pageInfo!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.EndedArchivePrograms) {
        writer.name("edges")
        ObjectAdapter(CursorNodeAdapter, false).list().nullable().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        // pageInfo is written between writer.beginObject() and writer.endObject(), the same pairing used around
        // object values elsewhere.
        writer.beginObject()
        PageInfoAdapter7.toJson(writer, customScalarAdapters, value.pageInfo)
        writer.endObject()
    }
}
