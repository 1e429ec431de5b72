/*
 * Converts the polymorphic node of EpisodeClipDetailQuery into a Node value and back. Reading
 * first scans the object for __typename. Only when that name matches the EpisodeClip possible
 * types does it rewind the reader and hand the same object to DownloadStatusAdapter for the clip
 * fields.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

import app.graphql.operations.EpisodeClipDetailQuery

object ClipOrTypenameAdapter : Adapter<EpisodeClipDetailQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeClipDetailQuery.Node {
    var _typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename the type check below has nothing to test, so parsing fails here with
    // IllegalStateException instead of returning a partial node.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var _onEpisodeClip: EpisodeClipDetailQuery.OnEpisodeClip? = null
    val possibleTypes = possibleTypes("EpisodeClip")
    val adapterContext = customScalarAdapters.adapterContext
    // The clip fields are only read when the concrete type matches.
    if(possibleTypes.evaluate(adapterContext.variables(), _typename, adapterContext, null)) {
      // The rewind is needed because the scan above already consumed the object's fields. For
      // typename "EpisodeClip" the clip adapter re-reads them, and any other typename leaves
      // onEpisodeClip null.
      reader.rewind()
      _onEpisodeClip = DownloadStatusAdapter.fromJson(reader, customScalarAdapters)
    }

    return EpisodeClipDetailQuery.Node(
      __typename = _typename,
      onEpisodeClip = _onEpisodeClip
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeClipDetailQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val onEpisodeClip = value.onEpisodeClip
    // A null onEpisodeClip writes only __typename.
    if (onEpisodeClip != null) {
      DownloadStatusAdapter.toJson(writer, customScalarAdapters, onEpisodeClip)
    }
  }
}
