/*
 * Converts an Ingredient to and from a JSON object with the keys position, name and quantity.
 * fromJson streams through the object and holds each key's value in a nullable local, so the keys
 * may come in any order. It builds the Ingredient only after the object closes. toJson always
 * writes the three keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class IngredientJsonAdapter(moshi: Moshi) : JsonAdapter<Ingredient>() {
  /**
   * The position in this list is the index that selectName returns, and it must match the branches
   * in fromJson: 0 is position, 1 is name and 2 is quantity.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "name", "quantity")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "position")

  /**
   * One String adapter serves both name and quantity.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(Ingredient)") }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): Ingredient {
    var position: Int? = null
    var name: String? = null
    var quantity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          val _fromJson = intAdapter.fromJson(reader)
          // An explicit JSON null is rejected here. A key that never appears is a separate case,
          // caught when the object is built.
          position = _fromJson ?: throw Util.unexpectedNull("position", "position", reader)
        }
        1 -> {
          val _fromJson = stringAdapter.fromJson(reader)
          name = _fromJson ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          val _fromJson = stringAdapter.fromJson(reader)
          quantity = _fromJson ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys is absent, construction fails with a missing-property error instead
    // of using a default.
    return Ingredient(
      position = position ?: throw Util.missingProperty("position", "position", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Ingredient?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("quantity")
    stringAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }
}
