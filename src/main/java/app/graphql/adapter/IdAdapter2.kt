/*
 * Reads and writes ShopPageQuery.Program1, an object that carries only its id string.
 */
package app.graphql.adapter

import app.graphql.operations.ShopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter2 : Adapter<ShopPageQuery.Program1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Program1 {
    var id: kotlin.String? = null
    // Any index other than 0 ends the loop, and a missing id makes the !! below throw.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ShopPageQuery.Program1(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Program1) {
    // Only the field is written here; the caller opens and closes the surrounding object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  val RESPONSE_NAMES: List<String> = listOf("id")
}
