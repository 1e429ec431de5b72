/*
 * Converts ProgramDetailQuery.Cart, which holds a __typename and a value that OrderAdapter builds
 * from the same JSON object. The loop reads __typename, and the reader is then rewound so
 * OrderAdapter can parse the object again from its start. Writing puts __typename and
 * OrderAdapter's output into one object opened by the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ProgramDetailQuery

public object TypenameOrderAdapter : Adapter<ProgramDetailQuery.Cart> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Cart {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind returns to the object's start, which the __typename loop has passed.
    reader.rewind()
    val onSpecialShopOrder = OrderAdapter.fromJson(reader, customScalarAdapters)

    // The value from OrderAdapter is stored as onSpecialShopOrder, and a missing __typename makes
    // !! throw.
    return ProgramDetailQuery.Cart(
      __typename = typename!!,
      onSpecialShopOrder = onSpecialShopOrder,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProgramDetailQuery.Cart) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OrderAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
  }
}
