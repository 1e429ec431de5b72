/*
 * Decodes LiveCafeOrderDetailQuery.Product by reading __typename, id and images directly, then
 * using __typename to decide whether to parse the LiveCafeProduct inline fragment. On a match, the
 * reader is rewound and NameSummaryAdapter reads the same object into onLiveCafeProduct; otherwise
 * that field stays null. Encoding writes the three plain fields, then the fragment's fields only
 * when onLiveCafeProduct is present.
 */
package app.graphql.adapter

import app.graphql.adapter.LiveCafeOrderNodeAdapter.ImageAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import app.graphql.operations.LiveCafeOrderDetailQuery

object LiveCafeProductAdapter : Adapter<LiveCafeOrderDetailQuery.Product> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderDetailQuery.Product {
    var onLiveCafeProduct: LiveCafeOrderDetailQuery.OnLiveCafeProduct? = null
    var __typename: String? = null
    var id: String? = null
    var images: List<LiveCafeOrderDetailQuery.Image>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // images must be a JSON array of objects, and ImageAdapter decodes each element.
        2 -> images = ImageAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The type test below needs __typename, so a missing one fails here with
    // IllegalStateException.
    check(__typename != null) { "__typename was not found" }

    // For example, a __typename of LiveCafeProduct passes and triggers the fragment read; a name
    // outside the possible types skips it.
    if (possibleTypes("LiveCafeProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onLiveCafeProduct = NameSummaryAdapter.fromReader(reader, customScalarAdapters)
    }

    // id and images are required, and !! throws NullPointerException if either was absent.
    return LiveCafeOrderDetailQuery.Product(
        __typename = __typename,
        id = id!!,
        images = images!!,
        onLiveCafeProduct = onLiveCafeProduct
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.Product) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("images")
    ImageAdapter.obj().list().toJson(writer, customScalarAdapters, value.images)

    // When the fragment is null, nothing extra is written, so the object holds only __typename, id
    // and images.
    val onLiveCafeProduct = value.onLiveCafeProduct
    if (onLiveCafeProduct != null) {
      NameSummaryAdapter.toWriter(writer, customScalarAdapters, onLiveCafeProduct)
    }

  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "images")
}
