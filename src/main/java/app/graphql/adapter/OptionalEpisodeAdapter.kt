/*
 * Decodes EpisodeDetailQuery.Node, whose only direct field is __typename. onEpisode is filled
 * through ProgramDetailsAdapter only when that type name matches Episode. The reader is rewound
 * first so ProgramDetailsAdapter parses the whole object. Encoding writes __typename, then the
 * episode fields when they are present.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql.operations.EpisodeDetailQuery

object OptionalEpisodeAdapter : Adapter<EpisodeDetailQuery.Node> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Node {
    var onEpisode: EpisodeDetailQuery.OnEpisode? = null
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The type test needs __typename, so decoding stops here if the response omitted it.
    check(__typename != null) { "__typename was not found" }

    // A __typename of Episode yields a filled onEpisode; any other value leaves onEpisode null.
    if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      // __typename has already been consumed, and rewinding lets ProgramDetailsAdapter start at
      // the beginning of the object.
      reader.rewind()
      onEpisode = ProgramDetailsAdapter.fromJson(reader, customScalarAdapters)
    }

    return EpisodeDetailQuery.Node(
        __typename = __typename,
        onEpisode = onEpisode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // A null onEpisode adds no fields, so the output is an object with only __typename.
    val onEpisode = value.onEpisode
    if (onEpisode != null) {
      ProgramDetailsAdapter.toJson(writer, customScalarAdapters, onEpisode)
    }

  }

  val RESPONSE_NAMES: List<String> = listOf("__typename")
}
