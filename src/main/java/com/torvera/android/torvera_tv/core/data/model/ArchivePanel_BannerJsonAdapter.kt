/*
 * Converts a Banner to and from a JSON object with the keys id, image_url and url_for_android,
 * using one adapter per field taken from the Moshi instance. fromJson matches each key to its
 * index and skips any other key. After endObject it builds the Banner, throwing if id or
 * url_for_android was absent or null. toJson writes the three keys in the same order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArchivePanel_BannerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArchivePanel.Banner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url",
      "url_for_android")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): ArchivePanel.Banner? {
    var id: Int? = null
    var imageUrl: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options: 0 for id, 1 for image_url, 2 for
      // url_for_android and -1 for anything else.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // There is no null check here, so a JSON null or an absent image_url leaves imageUrl null,
        // which Banner accepts.
        1 -> imageUrl = imageUrlAdapter.fromJson(reader)
        // The error names both the Kotlin property url and the JSON key url_for_android.
        2 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "url_for_android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order; a key seen twice keeps its last value, because each match
    // overwrites the local variable.
    return ArchivePanel.Banner(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        url = url ?: throw Util.missingProperty("url", "url_for_android", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArchivePanel.Banner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value.imageUrl)
    writer.name("url_for_android")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * The capacity 41 is 21 + 19 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ArchivePanel.Banner").append(')') }
}
