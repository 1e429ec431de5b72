/*
 * Converts the SpecialShopProduct fields of an order item's product: a list of images, four
 * required strings and an optional closing time. Reading loops over the object's keys, fills one
 * local variable per field and builds the result when the keys run out. Writing emits the same
 * keys in a fixed order into an object the caller has already opened. ProductUnionAdapter calls it
 * after rewinding, so it reads the same object that also holds __typename and passes over that
 * key.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.SpecialShopOrderDetailQuery
import app.model.OffsetDateTimeTypes
import java.time.OffsetDateTime

object SpecialShopProductAdapter2 : Adapter<SpecialShopOrderDetailQuery.OnSpecialShopProduct> {
  /**
   * Each position is a case number in the when of fromJson, so the order here and there must
   * agree.
   */
  val responseNames = listOf("images", "name", "description", "shipping", "warning", "closedAt")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SpecialShopOrderDetailQuery.OnSpecialShopProduct {
    var images: List<SpecialShopOrderDetailQuery.Image>? = null
    var name: String? = null
    var description: String? = null
    var shipping: String? = null
    var warning: String? = null
    var closedAt: OffsetDateTime? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        0 -> {
          val imageAdapter = ObjectAdapter(ImageUrlAdapter, false)
          // The images array is read element by element instead of through a list adapter. An
          // empty array gives an empty list, and ImageUrlAdapter reads each element as an object.
          reader.beginArray()
          val list = ArrayList<SpecialShopOrderDetailQuery.Image>()
          while (reader.hasNext()) {
            list.add(imageAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          images = list
        }
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> shipping = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> warning = StringAdapter.fromJson(reader, customScalarAdapters)
        // closedAt is a custom scalar converted by the adapter registered for
        // OffsetDateTimeTypes.offsetDateTime. nullable lets a JSON null stay null, and an absent
        // key also leaves it null.
        5 -> closedAt  = customScalarAdapters.responseAdapterFor<OffsetDateTime>(
            OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
        else ->   return SpecialShopOrderDetailQuery.OnSpecialShopProduct(
          images = images!!,
          name = name!!,
          description = description!!,
          shipping = shipping!!,
          warning = warning!!,
          closedAt = closedAt
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpecialShopOrderDetailQuery.OnSpecialShopProduct
  ) {
      writer.name("images")
      val imageAdapter = ObjectAdapter(ImageUrlAdapter, false)
      // The array brackets are written here around the images, mirroring the manual read above.
      writer.beginArray()
      for (image in value.images) {
        imageAdapter.toJson(writer, customScalarAdapters, image)
      }
      writer.endArray()
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("shipping")
      StringAdapter.toJson(writer, customScalarAdapters, value.shipping)
      writer.name("warning")
      StringAdapter.toJson(writer, customScalarAdapters, value.warning)
      writer.name("closedAt")
      customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable()
          .toJson(writer, customScalarAdapters, value.closedAt)
  }
}
