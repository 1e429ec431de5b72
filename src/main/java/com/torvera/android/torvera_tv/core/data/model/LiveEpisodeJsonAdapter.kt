/*
 * Converts a LiveEpisode to and from a JSON object with the keys gold_subscriber and episode.
 * fromJson accepts the two keys in any order and passes the nested object to the Episode adapter
 * taken from the Moshi instance. It builds the LiveEpisode only after the object closes. toJson
 * writes the flag first and then the episode.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LiveEpisodeJsonAdapter(moshi: Moshi) : JsonAdapter<LiveEpisode>() {
  /**
   * The position in this list is the index that selectName returns: 0 for gold_subscriber, 1 for
   * episode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gold_subscriber", "episode")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "goldSubscriber")

  private val episodeAdapter: JsonAdapter<LiveEpisode.Episode> =
      moshi.adapter(LiveEpisode.Episode::class.java, emptySet(), "episode")

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(LiveEpisode)") }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LiveEpisode {
    var goldSubscriber: Boolean? = null
    var episode: LiveEpisode.Episode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _fromJson = booleanAdapter.fromJson(reader)
          // The error names both the Kotlin property and its JSON key, so a null gold_subscriber
          // is reported under both names.
          goldSubscriber = _fromJson ?: throw Util.unexpectedNull("goldSubscriber",
              "gold_subscriber", reader)
        }
        1 -> {
          val _fromJson = episodeAdapter.fromJson(reader)
          episode = _fromJson ?: throw Util.unexpectedNull("episode", "episode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key other than these two is skipped together with its whole value, including
          // nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, this throws a missing-property error instead of building a
    // partial object.
    return LiveEpisode(
      goldSubscriber = goldSubscriber ?: throw Util.missingProperty("goldSubscriber",
          "gold_subscriber", reader),
      episode = episode ?: throw Util.missingProperty("episode", "episode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveEpisode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gold_subscriber")
    booleanAdapter.toJson(writer, value.goldSubscriber)
    writer.name("episode")
    episodeAdapter.toJson(writer, value.episode)
    writer.endObject()
  }
}
