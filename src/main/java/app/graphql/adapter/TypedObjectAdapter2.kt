/*
 * Converts the OnSpecialShopOrder branch of ShopPageQuery, whose only own field is __typename;
 * everything else comes from the special shop order fragment. fromJson reads __typename, rewinds,
 * and hands the whole object to SpecialShopOrderFieldsAdapter. toJson writes __typename before the
 * fragment's fields into the object the caller has opened.
 */
package app.graphql.adapter

import app.fragments.SpecialShopOrderFieldsAdapter
import app.graphql.operations.ShopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedObjectAdapter2 : Adapter<ShopPageQuery.OnSpecialShopOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.OnSpecialShopOrder {
    var __typename: kotlin.String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The loop has already moved past fields, so the reader goes back to the object's start before
    // the fragment adapter reads. A missing __typename makes the !! below throw.
    reader.rewind()
    val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)

    return ShopPageQuery.OnSpecialShopOrder(
      __typename = __typename!!,
      specialShopOrderFields = specialShopOrderFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.OnSpecialShopOrder) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopOrderFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename")
}
