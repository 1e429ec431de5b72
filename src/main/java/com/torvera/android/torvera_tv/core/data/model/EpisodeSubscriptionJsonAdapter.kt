/*
 * Reads and writes EpisodeSubscription as a JSON object with one key. fromJson scans every key,
 * keeps the last episode_id value and skips all others, then fails if episode_id never appeared;
 * toJson writes only that key.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class EpisodeSubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeSubscription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("episode_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "episodeId")

  public override fun fromJson(reader: JsonReader): EpisodeSubscription {
    var episodeId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value must be a JSON number that fits in an Int, and a null result from the delegate
        // throws with both the Kotlin and JSON names.
        0 -> episodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeId",
            "episode_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"episode_id": 7, "x": 1} yields EpisodeSubscription(7), while {} throws a
    // missing-property error naming episode_id.
    return EpisodeSubscription(
      episodeId = episodeId ?: throw Util.missingProperty("episodeId", "episode_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EpisodeSubscription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("episode_id")
    intAdapter.toJson(writer, value.episodeId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EpisodeSubscription").append(')')
    }
}
