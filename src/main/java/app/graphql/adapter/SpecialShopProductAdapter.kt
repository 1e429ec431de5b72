/*
 * Decodes and encodes a ProgramDetailQuery product whose concrete type is known only from
 * __typename. The typename is read first. If it names SpecialShopProduct, the reader rewinds and
 * NamedIdAdapter reads the type-specific fields from the same object. Any other type gives a
 * Product with only its typename set.
 */
package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SpecialShopProductAdapter : Adapter<ProgramDetailQuery.Product> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Product {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws an IllegalStateException when the object has no __typename, because the type check
    // below cannot run without it.
    check(__typename != null) { "__typename was not found" }

    // The SpecialShopProduct fields are read only when the type condition matches.
    val adapterContext = customScalarAdapters.adapterContext
    // For example, a __typename of "SpecialShopProduct" makes evaluate return true; any other
    // typename returns false, and onSpecialShopProduct stays null.
    val onSpecialShopProduct = if (possibleTypes("SpecialShopProduct").evaluate(
          adapterContext.variables(), __typename, adapterContext, null)) {
      // Needed because the loop above has already consumed the object's fields.
      reader.rewind()
      NamedIdAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return ProgramDetailQuery.Product(
      __typename = __typename,
      onSpecialShopProduct = onSpecialShopProduct
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgramDetailQuery.Product
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Writes the type-specific fields only when present, into the same object after __typename, so
    // the output has the shape fromJson accepts.
    value.onSpecialShopProduct?.let { NamedIdAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
