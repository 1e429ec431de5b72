/*
 * Supplies the response adapter for FavoriteEpisodeListQuery's data and the adapter for the
 * program of an on-air favorite episode. The data adapter is only another name for
 * ShowEpisodesAdapter, so reading or writing the data runs through that object.
 * FavoriteProgramAdapter reads __typename, rewinds, and lets ProgramFieldsAdapter read the
 * programFields fragment from the same program object.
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
 * Data of FavoriteEpisodeListQuery: on-air and scheduled favorites (when included), the paged ended favorites and the viewer
 * (ShowEpisodesAdapter reads them).
 */
val FavoriteEpisodeListDataAdapter: Adapter<FavoriteEpisodeListQuery.Data> = ShowEpisodesAdapter

/** The program of an on-air favorite episode (SpecialTimeSlotAdapter). */
object FavoriteProgramAdapter : Adapter<FavoriteEpisodeListQuery.Program> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Program {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The name loop has consumed the program object, so this rewind lets the fragment see every
      // field from the start; the reader passed in must support rewinding.
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the key was absent, since the type name is
      // required.
      return FavoriteEpisodeListQuery.Program(__typename = __typename!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Program) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields straight into the program object after __typename, with no
      // key of its own, matching how fromJson read them.
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
  }
