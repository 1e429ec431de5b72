/*
 * Converts IngredientEntity to and from JSON objects with position, name and quantity keys, all
 * required. fromJson gathers values in any key order, ignores extra keys and checks presence only
 * after the closing brace.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IngredientEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IngredientEntity>() {
  /**
   * The branch indices 0, 1 and 2 in fromJson depend on this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "name", "quantity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  /**
   * One String adapter serves both name and quantity.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(IngredientEntity)"

  override fun fromJson(reader: JsonReader): IngredientEntity? {
    var position: Int? = null
    var name: String? = null
    var quantity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once instead of leaving the local unset.
        0 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"position":2,"name":"salt"} passes the loop but throws here because quantity
    // was never seen.
    return IngredientEntity(
        position = position ?: throw Util.missingProperty("position", "position", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IngredientEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in declaration order, and a null entity is rejected before anything is
    // written.
    writer.beginObject()
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("quantity")
    stringAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
