/*
 * Maps a TopPageQuery Node, made of __typename and the CategoryFieldsAdapter fragment, to and from
 * JSON. Reading takes two passes over one object, the second after reader.rewind(). Writing leaves
 * the object's braces to the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.CategoryFieldsAdapter
import app.graphql.operations.TopPageQuery.Node

object TypedRefAdapter : Adapter<Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val categoryFields = CategoryFieldsAdapter.fromJson(reader, customScalarAdapters)
        // If __typename never matched, typename is still null here and the !! throws
        // NullPointerException, even though CategoryFieldsAdapter has already read the fragment.
        return Node(typename!!, categoryFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CategoryFieldsAdapter.RESPONSE_NAMES
        CategoryFieldsAdapter.toJson(writer, customScalarAdapters, value.categoryFields)
    }
}
