/*
 * Reads and writes the episode-clip branch of EpisodeClipDetailQuery: the type name, the expired
 * and succeeded flags, the optional download URL and the EpisodeClipFields fragment. fromJson
 * makes two passes over one object. The first pass picks out its own four keys; it then rewinds so
 * that EpisodeClipFieldsAdapter sees the same object from its start, which needs a reader that can
 * rewind. toJson writes the four own fields and then hands the same writer to the fragment
 * adapter.
 */
package app.graphql.adapter

import app.fragments.EpisodeClipFieldsAdapter
import app.graphql.operations.EpisodeClipDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DownloadStatusAdapter : Adapter<EpisodeClipDetailQuery.OnEpisodeClip> {
  /**
   * A key's position in this list is the index selectName returns, so reordering the list means
   * reordering the when branches.
   */
  val keys = listOf(
    "__typename",
    "isExpired",
    "isSucceeded",
    "downloadUrl",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EpisodeClipDetailQuery.OnEpisodeClip {
    var typename: String? = null
    var isExpired: Boolean? = null
    var isSucceeded: Boolean? = null
    var downloadUrl: String? = null
    while (true) {
      // Any index outside 0..3 ends the first pass.
      val index = reader.selectName(keys)
      when (index) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> isExpired = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> isSucceeded = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> downloadUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val episodeClipFields = EpisodeClipFieldsAdapter.fromJson(reader, customScalarAdapters)

    // typename, isExpired and isSucceeded must have appeared. If any is missing, !! throws
    // NullPointerException and no object is built. downloadUrl may stay null.
    return EpisodeClipDetailQuery.OnEpisodeClip(
      __typename = typename!!,
      isExpired = isExpired!!,
      isSucceeded = isSucceeded!!,
      downloadUrl = downloadUrl,
      episodeClipFields = episodeClipFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EpisodeClipDetailQuery.OnEpisodeClip
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("isExpired")
    val booleanAdapter = BooleanAdapter
    // Each call writes the value, then the name of the following field.
    booleanAdapter.toJson(writer, customScalarAdapters, value.isExpired); writer.name("isSucceeded")
    booleanAdapter.toJson(writer, customScalarAdapters, value.isSucceeded); writer.name("downloadUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.downloadUrl)
    val episodeClipFields = EpisodeClipFieldsAdapter.RESPONSE_NAMES
    EpisodeClipFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeClipFields)
  }
}
