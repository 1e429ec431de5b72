/*
 * Reads and writes a BannerCarousel as a JSON object with a single banners key. The array itself
 * is handled by a List<Banner> adapter taken from the Moshi instance passed in. fromJson collects
 * that field and skips unknown keys, and only after the object closes does it check that banners
 * appeared. toJson writes the list back under the same name.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchivePanel_BannerCarouselJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArchivePanel.BannerCarousel>() {
  /**
   * Options pre-encodes the known key, so selectName returns 0 for banners and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banners")

  private val bannersAdapter: JsonAdapter<List<ArchivePanel.Banner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArchivePanel.Banner::class.java), emptySet(), "banners")

  override fun fromJson(reader: JsonReader): ArchivePanel.BannerCarousel? {
    var banners: List<ArchivePanel.Banner>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for banners throws here, before the missing-field check is
        // reached.
        0 -> banners = bannersAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("banners", "banners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, banners is still null and missingProperty throws; an empty array
    // passes.
    return ArchivePanel.BannerCarousel(
        banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArchivePanel.BannerCarousel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    bannersAdapter.toJson(writer, value.banners)
    writer.endObject()
  }

  /**
   * The capacity 49 is 21 + 27 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ArchivePanel.BannerCarousel").append(')') }
}
