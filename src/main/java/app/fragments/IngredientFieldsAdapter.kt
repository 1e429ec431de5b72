/*
 * Converts IngredientFields to and from JSON as flat name/value pairs. fromJson matches names
 * against RESPONSE_NAMES by index. It reads id and position through non-null adapters, and name
 * and quantity through NullableStringAdapter. toJson writes the four fields back in the same
 * order.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IngredientFieldsAdapter : Adapter<IngredientFields> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IngredientFields {
    var id: String? = null
    var name: String? = null
    var position: Int? = null
    var quantity: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null or a missing name both leave the local null, which IngredientFields accepts.
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> quantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id and position are asserted, so leaving either one out of the response throws here.
    return IngredientFields(
            id = id!!,
            name = name,
            position = position!!,
            quantity = quantity
    )
  }

  /**
   * No object is opened here, so the caller must provide the braces around these four pairs.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IngredientFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("quantity")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantity)
  }

  val RESPONSE_NAMES = listOf("id", "name", "position", "quantity")
}
