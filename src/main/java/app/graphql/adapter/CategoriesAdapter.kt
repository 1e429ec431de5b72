/*
 * Parses the categories connection of the top page query: edges hold nodes, and each node's
 * category fields are read by CategoryFieldsAdapter from the same JSON object as its __typename.
 * The edge adapter opens each node with a buffered object reader, which is what lets the node
 * adapter rewind and read that object a second time.
 */
package app.graphql.adapter

import app.fragments.CategoryFields
import app.fragments.CategoryFieldsAdapter
import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The categories of TopPageQuery; edges and their nodes may be null.
 */
object CategoriesAdapter : Adapter<TopPageQuery.Categories> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Categories {
    var edges: List<TopPageQuery.Edge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // edges may be null as a whole; when present, each edge is a non-null object.
        0 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopPageQuery.Categories(edges = edges)
  }

  /**
   * A null edges list is written as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Categories) {
    writer.name("edges")
    EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }

  object EdgeAdapter : Adapter<TopPageQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Edge {
      var node: TopPageQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so NodeAdapter can call rewind on it; the node
          // itself may be null.
          0 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopPageQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Edge) {
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object NodeAdapter : Adapter<TopPageQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Back to the node's first name, so CategoryFieldsAdapter reads every field of the object.
      reader.rewind()
      val categoryFields = CategoryFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename is required; a node without it throws NullPointerException.
      return TopPageQuery.Node(__typename = __typename!!, categoryFields = categoryFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Category fields go into the node's object after __typename, with no key of their own.
      CategoryFieldsAdapter.toJson(writer, customScalarAdapters, value.categoryFields)
    }
  }
  }
}

