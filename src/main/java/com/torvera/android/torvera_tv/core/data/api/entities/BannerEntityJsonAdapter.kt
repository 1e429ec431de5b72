/*
 * Maps BannerEntity to a JSON object with three required keys: id, image_url and url_for_android.
 * fromJson collects each key into a nullable local as it appears, in any order, and skips unknown
 * keys. It then checks all three after the object closes. toJson writes the keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerEntity>() {
  /**
   * The order gives id 0, image_url 1 and url_for_android 2, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url",
      "url_for_android")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This one String adapter serves both image_url and url_for_android, when reading and when
   * writing.
   */
  private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun fromJson(reader: JsonReader): BannerEntity {
    var id: Int? = null
    var imageUrl: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws unexpectedNull, naming both the Kotlin
        // property and the JSON key.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        // url_for_android is read with the image URL adapter and stored in url.
        2 -> url = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "url_for_android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated left to right, so an object missing both id and image_url reports
    // id.
    return BannerEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        url = url ?: throw Util.missingProperty("url", "url_for_android", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BannerEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written as id, image_url, url_for_android, whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value.imageUrl)
    writer.name("url_for_android")
    imageUrlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BannerEntity").append(')') }
}
