/*
 * Converts TopPanelEntity to and from a JSON object, using one delegate adapter per property that
 * is taken from the Moshi instance at construction. fromJson reads keys in any order into local
 * nullable variables and matches each name to a branch by its index in options. It builds the
 * entity only after the object closes. toJson writes all six keys in a fixed order. The options
 * list, the when branches and the assignments must stay aligned, because reordering one of them
 * alone sends values into the wrong field.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi JSON adapter for TopPanelEntity
internal class TopPanelEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TopPanelEntity>() {

  /**
   * The position in this list is the index that selectName returns, so branch 0 is "type" and
   * branch 5 is "planning_episode". Add a new key at the end together with a matching branch.
   */
  private val options = JsonReader.Options.of(
      "type",
      "on_air_episode",
      "banner_carousel",
      "on_air_banner",
      "upcoming_episode",
      "planning_episode"
  )

  /**
   * Delegate for the required type value. A JSON null comes back from it as null, and fromJson
   * rejects that.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  /**
   * Delegates for the five optional payloads. Their results are stored as returned, so a JSON null
   * simply leaves the property null.
   */
  private val onAirEpisodeEntityAdapter = moshi.adapter<OnAirEpisodeEntity>(OnAirEpisodeEntity::class.java,
      emptySet(), "onAirEpisode")

  private val bannerCarouselEntityAdapter = moshi.adapter<BannerCarouselEntity>(BannerCarouselEntity::class.java,
      emptySet(), "bannerCarousel")

  private val onAirBannerEntityAdapter = moshi.adapter<OnAirBannerEntity>(OnAirBannerEntity::class.java,
      emptySet(), "onAirBanner")

  private val upcomingEpisodeEntityAdapter = moshi.adapter<UpcomingEpisodeEntity>(UpcomingEpisodeEntity::class.java,
      emptySet(), "upcomingEpisode")

  private val planningEpisodeEntityAdapter = moshi.adapter<PlanningEpisodeEntity>(PlanningEpisodeEntity::class.java,
      emptySet(), "planningEpisode")

  /**
   * Duplicate keys are not rejected: a later occurrence overwrites the earlier value in its local
   * variable.
   */
  override fun fromJson(reader: JsonReader): TopPanelEntity {
    var type: String? = null
    var onAirEpisode: OnAirEpisodeEntity? = null
    var bannerCarousel: BannerCarouselEntity? = null
    var onAirBanner: OnAirBannerEntity? = null
    var upcomingEpisode: UpcomingEpisodeEntity? = null
    var planningEpisode: PlanningEpisodeEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for type fails here with the key named. This error differs from the
          // missing-property error raised after the loop.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          onAirEpisode = onAirEpisodeEntityAdapter.fromJson(reader)
        }
        2 -> {
          bannerCarousel = bannerCarouselEntityAdapter.fromJson(reader)
        }
        3 -> {
          onAirBanner = onAirBannerEntityAdapter.fromJson(reader)
        }
        4 -> {
          upcomingEpisode = upcomingEpisodeEntityAdapter.fromJson(reader)
        }
        5 -> {
          planningEpisode = planningEpisodeEntityAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so fields this
          // class does not know are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only type is checked for absence. For example, {"type":"x"} yields an entity whose five
    // payloads are all null.
    return TopPanelEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        onAirEpisode = onAirEpisode,
        bannerCarousel = bannerCarousel,
        onAirBanner = onAirBanner,
        upcomingEpisode = upcomingEpisode,
        planningEpisode = planningEpisode
    )
  }

  override fun toJson(writer: JsonWriter, value: TopPanelEntity?) {
    // Callers must wrap this adapter with nullSafe() to serialize a null entity.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("on_air_episode")
    onAirEpisodeEntityAdapter.toJson(writer, value.onAirEpisode)
    writer.name("banner_carousel")
    bannerCarouselEntityAdapter.toJson(writer, value.bannerCarousel)
    writer.name("on_air_banner")
    onAirBannerEntityAdapter.toJson(writer, value.onAirBanner)
    writer.name("upcoming_episode")
    upcomingEpisodeEntityAdapter.toJson(writer, value.upcomingEpisode)
    writer.name("planning_episode")
    planningEpisodeEntityAdapter.toJson(writer, value.planningEpisode)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the output: 21 chars for "GeneratedJsonAdapter(", 14 for
   * the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TopPanelEntity").append(')')
  }
}
