/*
 * Converts TopPanelsEntity to and from a JSON object whose only key is panels. The list delegate
 * parses each element with the TopPanelEntity adapter that Moshi resolves, so each panel is
 * subject to that adapter's rules, such as requiring type. Unknown keys are skipped. The panels
 * key must be present and non-null, though an empty array is accepted and yields an empty list.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Moshi JSON adapter for TopPanelsEntity
internal class TopPanelsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TopPanelsEntity>() {

  /**
   * "panels" is index 0, the only branch that assigns a value.
   */
  private val options = JsonReader.Options.of(
      "panels"
  )

  // Adapter for a list of TopPanelEntity
  private val listOfTopPanelEntityAdapter = moshi.adapter<List<TopPanelEntity>>(
      Types.newParameterizedType(List::class.java, TopPanelEntity::class.java), emptySet(),
      "panels")

  override fun fromJson(reader: JsonReader): TopPanelsEntity {
    var panels: List<TopPanelEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "panels": null fails here, separately from a missing key.
          panels = listOfTopPanelEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "panels", "panels", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing panels key throws a missing-property error instead of producing an empty list.
    return TopPanelsEntity(
        panels = panels ?: throw Util.missingProperty("panels", "panels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TopPanelsEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("panels")
    listOfTopPanelEntityAdapter.toJson(writer, value.panels)
    writer.endObject()
  }

  /**
   * 37 covers the 21-char prefix, the 15-char class name and the closing ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TopPanelsEntity").append(')')
  }
}
