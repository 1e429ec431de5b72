/*
 * Maps the episode detail JSON object to and from EpisodeDetailEntity with Moshi. fromJson
 * collects the four known keys into nullable locals and skips any others. It requires
 * gold_subscribe_banner and episode, and leaves subscribed and ended_episodes nullable. toJson
 * writes the same four keys in the same order as the options table.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.GoldSubscribeBanner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class EpisodeDetailEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EpisodeDetailEntity>() {
  /**
   * Indices 0 to 3 here are the case numbers in fromJson, so reordering these names requires
   * renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "gold_subscribe_banner",
    "episode",
    "subscribed",
    "ended_episodes"
  )

  private val goldSubscribeBannerAdapter: JsonAdapter<GoldSubscribeBanner> =
      moshi.adapter(GoldSubscribeBanner::class.java, emptySet(), "goldSubscribeBanner")

  private val episodeAdapter: JsonAdapter<EpisodeDetailEntity.EpisodeEntity> =
      moshi.adapter(EpisodeDetailEntity.EpisodeEntity::class.java, emptySet(), "episode")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null is accepted and stored as null instead
   * of failing.
   */
  private val subscribedAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subscribed")

  /**
   * Types.newParameterizedType supplies the full List<EndedEpisodesEntity> type, which a plain
   * class literal cannot express because of erasure.
   */
  private val endedEpisodesAdapter: JsonAdapter<List<EpisodeDetailEntity.EndedEpisodesEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          EpisodeDetailEntity.EndedEpisodesEntity::class.java), emptySet(), "endedEpisodes")

  override fun fromJson(reader: JsonReader): EpisodeDetailEntity {
    var goldSubscribeBanner: GoldSubscribeBanner? = null
    var episode: EpisodeDetailEntity.EpisodeEntity? = null
    var subscribed: Boolean? = null
    var endedEpisodes: List<EpisodeDetailEntity.EndedEpisodesEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // gold_subscribe_banner is required: a JSON null fails here, and an absent key fails
          // after the object ends.
          goldSubscribeBanner = goldSubscribeBannerAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("goldSubscribeBanner", "gold_subscribe_banner", reader)
        }
        1 -> {
          episode = episodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode",
              "episode", reader)
        }
        // Neither of these two assignments has a null check, so a JSON null and an absent key both
        // leave the value null.
        2 -> subscribed = subscribedAdapter.fromJson(reader)
        3 -> endedEpisodes = endedEpisodesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"episode": {...}} with no banner key reads through the loop, then fails at
    // goldSubscribeBanner with a missing-property error.
    return EpisodeDetailEntity(
        goldSubscribeBanner = goldSubscribeBanner ?:
            throw Util.missingProperty("goldSubscribeBanner", "gold_subscribe_banner", reader),
        episode = episode ?: throw Util.missingProperty("episode", "episode", reader),
        subscribed = subscribed,
        endedEpisodes = endedEpisodes
    )
  }

  override fun toJson(writer: JsonWriter, value: EpisodeDetailEntity?) {
    // A null entity is refused; wrap with nullSafe() to write nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gold_subscribe_banner")
    goldSubscribeBannerAdapter.toJson(writer, value.goldSubscribeBanner)
    writer.name("episode")
    episodeAdapter.toJson(writer, value.episode)
    writer.name("subscribed")
    subscribedAdapter.toJson(writer, value.subscribed)
    writer.name("ended_episodes")
    // The list goes through its adapter even when null; whether the key is then kept depends on
    // the writer's serializeNulls setting.
    endedEpisodesAdapter.toJson(writer, value.endedEpisodes)
    writer.endObject()
  }

  /**
   * 41 is the label length: 21 for the prefix, 19 for the type name and one for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("EpisodeDetailEntity").append(')')
  }
}
