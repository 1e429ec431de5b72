/*
 * Reads and writes the Cart of ShopPageQuery. __typename is handled here, and onSpecialShopOrder
 * is read by TypedObjectAdapter2 from the same object after a rewind, then written into that
 * object after __typename.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.ShopPageQuery.Cart

object TypenameEntryAdapter : Adapter<Cart> {

  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Cart {
    var typename: String? = null

    // Only result 0 is handled. Any other result ends the loop, and TypedObjectAdapter2 then reads
    // after reader.rewind().
    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewinding lets TypedObjectAdapter2 start again at the first field, __typename included. The
    // reader passed in must be able to rewind.
    reader.rewind()
    val onSpecialShopOrder = TypedObjectAdapter2.fromJson(reader, customScalarAdapters)

    // A Cart object without __typename makes !! throw here.
    return Cart(
      typename!!,
      onSpecialShopOrder,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Cart,
  ) {
    // Only members are written here, because the caller opens and closes the object that holds
    // them.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    TypedObjectAdapter2.RESPONSE_NAMES
    TypedObjectAdapter2.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
  }
}
