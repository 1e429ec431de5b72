/*
 * Reads and writes TopPanelSmartTvEntity as a JSON object. Each property has its own delegate
 * adapter, resolved once from Moshi. fromJson collects keys in any order into local nullables,
 * skips names it does not know, and builds the entity after endObject. toJson emits the four keys
 * in declaration order. The index of each name in options is the branch number in fromJson, so the
 * two must change together.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi JSON adapter for TopPanelSmartTvEntity
internal class TopPanelSmartTvEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TopPanelSmartTvEntity>() {

  /**
   * Index order matters: 0 is type, 1 is on-air episode, 2 is upcoming episode and 3 is archived
   * episodes, matching the when branches below.
   */
  private val options = JsonReader.Options.of(
      "type",
      "on_air_episode",
      "upcoming_episode",
      "archived_episodes"
  )

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  /**
   * Nullable payload delegates: a JSON null or a missing key leaves the matching property null
   * without error.
   */
  private val onAirEpisodeEntityAdapter = moshi.adapter<OnAirEpisodeEntity>(OnAirEpisodeEntity::class.java,
      emptySet(), "onAirEpisode")

  private val upcomingEpisodeEntityAdapter = moshi.adapter<UpcomingEpisodeEntity>(UpcomingEpisodeEntity::class.java,
      emptySet(), "upcomingEpisode")

  private val archivedEpisodesEntityAdapter = moshi.adapter<ArchivedEpisodesEntity>(ArchivedEpisodesEntity::class.java,
      emptySet(), "archivedEpisodes")

  /**
   * If a key repeats, the last value read for it wins.
   */
  override fun fromJson(reader: JsonReader): TopPanelSmartTvEntity {
    var type: String? = null
    var onAirEpisode: OnAirEpisodeEntity? = null
    var upcomingEpisode: UpcomingEpisodeEntity? = null
    var archivedEpisodes: ArchivedEpisodesEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type is non-nullable in the entity, so an explicit JSON null is reported here as an
          // unexpected null.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          onAirEpisode = onAirEpisodeEntityAdapter.fromJson(reader)
        }
        2 -> {
          upcomingEpisode = upcomingEpisodeEntityAdapter.fromJson(reader)
        }
        3 -> {
          archivedEpisodes = archivedEpisodesEntityAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed in full, both name and value, which keeps the reader in step
          // for the next hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing type key fails here. For example, {"on_air_episode":null} throws, while
    // {"type":"t"} succeeds with three null payloads.
    return TopPanelSmartTvEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        onAirEpisode = onAirEpisode,
        upcomingEpisode = upcomingEpisode,
        archivedEpisodes = archivedEpisodes
    )
  }

  override fun toJson(writer: JsonWriter, value: TopPanelSmartTvEntity?) {
    // A null entity is refused. Use nullSafe() when the value may be null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("on_air_episode")
    onAirEpisodeEntityAdapter.toJson(writer, value.onAirEpisode)
    writer.name("upcoming_episode")
    upcomingEpisodeEntityAdapter.toJson(writer, value.upcomingEpisode)
    writer.name("archived_episodes")
    archivedEpisodesEntityAdapter.toJson(writer, value.archivedEpisodes)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 for the prefix, 21 for "TopPanelSmartTvEntity" and 1 for ')'.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TopPanelSmartTvEntity").append(')')
  }
}
