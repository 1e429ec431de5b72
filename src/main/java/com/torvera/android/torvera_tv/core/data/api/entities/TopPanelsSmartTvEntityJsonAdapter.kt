/*
 * Converts TopPanelsSmartTvEntity to and from a JSON object that holds a single panels array.
 * Moshi builds the list delegate from a parameterized List type, so each element goes through the
 * TopPanelSmartTvEntity adapter, and that adapter's type requirement applies to every panel.
 * fromJson ignores unknown keys and fails if panels is missing or null. An empty array still
 * produces an empty list. toJson writes the panels key and then delegates the list.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Moshi JSON adapter for TopPanelsSmartTvEntity
internal class TopPanelsSmartTvEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TopPanelsSmartTvEntity>() {

  /**
   * selectName returns 0 for "panels" and -1 for every other name.
   */
  private val options = JsonReader.Options.of(
      "panels"
  )

  // Adapter for a list of TopPanelSmartTvEntity
  private val listOfTopPanelSmartTvEntityAdapter =
      moshi.adapter<List<TopPanelSmartTvEntity>>(Types.newParameterizedType(List::class.java, 
      TopPanelSmartTvEntity::class.java), emptySet(), "panels")

  /**
   * If panels appears twice, the second array replaces the first.
   */
  override fun fromJson(reader: JsonReader): TopPanelsSmartTvEntity {
    var panels: List<TopPanelSmartTvEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for panels throws an unexpected-null error here.
          panels = listOfTopPanelSmartTvEntityAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("panels", "panels", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key and its value are consumed, so extra server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without panels set means the key never appeared, and a missing-property
    // error is thrown.
    return TopPanelsSmartTvEntity(
        panels = panels ?: throw Util.missingProperty("panels", "panels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TopPanelsSmartTvEntity?) {
    // Callers must wrap this adapter with nullSafe() to write a null value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("panels")
    listOfTopPanelSmartTvEntityAdapter.toJson(writer, value.panels)
    writer.endObject()
  }

  /**
   * 44 is the exact output length: 21 + 22 + 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TopPanelsSmartTvEntity").append(')')
  }
}
