/*
 * Converts GoldSubscribeBanner to and from a JSON object of nine booleans. One boolean delegate,
 * fetched once from Moshi, reads and writes every flag. fromJson keeps a nullable slot for each
 * flag, fills the slots as matching keys arrive in any order, and after endObject turns any slot
 * still empty into a missing-property error; toJson writes all nine keys in the same order as the
 * options table.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class GoldSubscribeBannerJsonAdapter(moshi: Moshi) : JsonAdapter<GoldSubscribeBanner>() {
  /**
   * The index order here drives the when branches: top is 0 and special_shop is 8, so inserting a
   * key in the middle would send every later key to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top", "recipe", "archive", "live",
      "studio_view", "special_time", "special_video", "special_talk", "special_shop")

  /**
   * This single instance serves all nine flags, even though it carries the "top" label.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "top")

  public override fun fromJson(reader: JsonReader): GoldSubscribeBanner {
    // Nullable locals tell "not seen yet" apart from false, so a missing key is caught instead of
    // defaulting to false.
    var top: Boolean? = null
    var recipe: Boolean? = null
    var archive: Boolean? = null
    var live: Boolean? = null
    var studioView: Boolean? = null
    var specialTime: Boolean? = null
    var specialVideo: Boolean? = null
    var specialTalk: Boolean? = null
    var specialShop: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch overwrites its own slot, so a repeated key keeps its last value, and a JSON
        // null throws immediately.
        0 -> top = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
        1 -> recipe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipe", "recipe",
            reader)
        2 -> archive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("archive", "archive",
            reader)
        3 -> live = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("live", "live", reader)
        4 -> studioView = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studioView",
            "studio_view", reader)
        5 -> specialTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialTime",
            "special_time", reader)
        6 -> specialVideo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialVideo",
            "special_video", reader)
        7 -> specialTalk = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialTalk",
            "special_talk", reader)
        8 -> specialShop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialShop",
            "special_shop", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // With skipName, this discards an unknown key together with its whole value, nested or
          // not, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with eight flags but no special_talk gets through the loop and then
    // throws here, naming specialTalk and special_talk.
    return GoldSubscribeBanner(
      top = top ?: throw Util.missingProperty("top", "top", reader),
      recipe = recipe ?: throw Util.missingProperty("recipe", "recipe", reader),
      archive = archive ?: throw Util.missingProperty("archive", "archive", reader),
      live = live ?: throw Util.missingProperty("live", "live", reader),
      studioView = studioView ?: throw Util.missingProperty("studioView", "studio_view", reader),
      specialTime = specialTime ?: throw Util.missingProperty("specialTime", "special_time", reader),
      specialVideo = specialVideo ?: throw Util.missingProperty("specialVideo", "special_video", reader),
      specialTalk = specialTalk ?: throw Util.missingProperty("specialTalk", "special_talk", reader),
      specialShop = specialShop ?: throw Util.missingProperty("specialShop", "special_shop", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GoldSubscribeBanner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("top")
    booleanAdapter.toJson(writer, value.top)
    writer.name("recipe")
    booleanAdapter.toJson(writer, value.recipe)
    writer.name("archive")
    booleanAdapter.toJson(writer, value.archive)
    writer.name("live")
    booleanAdapter.toJson(writer, value.live)
    writer.name("studio_view")
    booleanAdapter.toJson(writer, value.studioView)
    writer.name("special_time")
    booleanAdapter.toJson(writer, value.specialTime)
    writer.name("special_video")
    booleanAdapter.toJson(writer, value.specialVideo)
    writer.name("special_talk")
    booleanAdapter.toJson(writer, value.specialTalk)
    writer.name("special_shop")
    booleanAdapter.toJson(writer, value.specialShop)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GoldSubscribeBanner").append(')')
    }
}
