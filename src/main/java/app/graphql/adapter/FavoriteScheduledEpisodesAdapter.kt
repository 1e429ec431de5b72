/*
 * Reads and writes the scheduled favorite episodes of FavoriteEpisodeListQuery as an object whose
 * one field, edges, is an optional list. NodeAdapter reads and writes each edge in that list.
 */
package app.graphql.adapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import app.fragments.ProgramFields
import app.fragments.ProgramFieldsAdapter
import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The scheduled favorite episodes of FavoriteEpisodeListQuery (present only when included).
 */
object FavoriteScheduledEpisodesAdapter : Adapter<FavoriteEpisodeListQuery.ScheduledEpisodes> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.ScheduledEpisodes {
    var edges: List<FavoriteEpisodeListQuery.Edge1>? = null
    // Loops until selectName returns anything other than 0; if edges never appears it stays null,
    // the same result as a JSON null edges.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads each item as an unbuffered nested object, list() reads the JSON array, and
        // nullable() lets the whole array be null. A null item inside the array is not accepted by
        // the non-null item adapter.
        0 -> edges = NodeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FavoriteEpisodeListQuery.ScheduledEpisodes(edges = edges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.ScheduledEpisodes) {
    writer.name("edges")
    NodeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
