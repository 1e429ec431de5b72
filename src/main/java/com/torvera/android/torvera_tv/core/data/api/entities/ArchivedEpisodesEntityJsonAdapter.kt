/*
 * Turns an ArchivedEpisodesEntity into a one-key JSON object and back, using the
 * List<DordeRaEntity> adapter fetched from Moshi at construction. Reading puts the value in a
 * nullable local inside the key loop, and only after endObject decides whether the value is
 * missing.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads an object whose one known key, "episodes", is required. Each element goes through Moshi's
 * adapter for DordeRaEntity.
 */
class ArchivedEpisodesEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArchivedEpisodesEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("episodes")

  private val episodesAdapter: JsonAdapter<List<DordeRaEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DordeRaEntity::class.java),
      emptySet(), "episodes")

  public override fun fromJson(reader: JsonReader): ArchivedEpisodesEntity {
    var episodes: List<DordeRaEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for episodes throws unexpectedNull straight away, and a second episodes
        // key overwrites the first list.
        0 -> episodes = episodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes",
            "episodes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"other":1} the loop only skips, so episodes stays null and missingProperty names
    // episodes.
    return ArchivedEpisodesEntity(
        episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ArchivedEpisodesEntity?) {
    // A null value is rejected here rather than written out as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("episodes")
    episodesAdapter.toJson(writer, value.episodes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArchivedEpisodesEntity").append(')') }
}
