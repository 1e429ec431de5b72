/*
 * Converts between ArchivePanelsEntity and a JSON object with one required key, "panels", passing
 * the array to the List<ArchivePanelEntity> adapter that Moshi supplies at construction. fromJson
 * stores the value in a nullable local while walking the keys, and checks whether it is missing
 * only after the object closes. toJson writes that same single key back.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchivePanelsEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArchivePanelsEntity>() {
  /**
   * selectName returns 0 for "panels" and -1 for any other key, so this order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("panels")

  private val panelsAdapter: JsonAdapter<List<ArchivePanelEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArchivePanelEntity::class.java),
      emptySet(), "panels")

  public override fun fromJson(reader: JsonReader): ArchivePanelsEntity {
    var panels: List<ArchivePanelEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for panels throws at once, and a repeated panels key replaces the earlier
        // list.
        0 -> panels = panelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panels",
            "panels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object {}, panels is still null here and missingProperty is thrown.
    return ArchivePanelsEntity(
        panels = panels ?: throw Util.missingProperty("panels", "panels", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ArchivePanelsEntity?) {
    // Only non-null values are accepted, so a caller holding a possible null must use nullSafe()
    // on this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("panels")
    panelsAdapter.toJson(writer, value.panels)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ArchivePanelsEntity").append(')') }
}
