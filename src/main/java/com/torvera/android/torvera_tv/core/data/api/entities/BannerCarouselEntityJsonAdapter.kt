/*
 * Converts between BannerCarouselEntity and a JSON object whose only known key is "banners", using
 * the List<BannerEntity> adapter that Moshi supplies. The key loop fills a nullable local and
 * skips every other key. The required check runs after endObject, and toJson writes the one key
 * back.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerCarouselEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerCarouselEntity>() {
  /**
   * Index 0 here is the only branch that stores a value; every other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banners")

  private val bannersAdapter: JsonAdapter<List<BannerEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerEntity::class.java),
      emptySet(), "banners")

  public override fun fromJson(reader: JsonReader): BannerCarouselEntity {
    var banners: List<BannerEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws immediately, and if banners appears twice the last list wins.
        0 -> banners = bannersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
            "banners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without banners, for example {"x":[]}, ends with banners null and throws
    // missingProperty.
    return BannerCarouselEntity(
        banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BannerCarouselEntity?) {
    // Only non-null values can be written; nullSafe() is needed to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    bannersAdapter.toJson(writer, value.banners)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BannerCarouselEntity").append(')') }
}
