/*
 * Converts the Program branch of NextEpisodeQuery's node between JSON and model objects, along
 * with its episode connection, the connection's edges and its page info. Each fromJson walks the
 * object's keys with selectName and keeps the values it recognizes in nullable locals. It builds
 * the model once the keys run out, asserting required values with !!. OnProgramAdapter then
 * rewinds the reader and lets ProgramFieldsAdapter read the same object a second time, so its
 * reader must be able to return to the object's start. toJson writes only names and values,
 * leaving the wrapping obj() adapter to open and close each JSON object.
 */
package app.graphql.adapter

import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import app.fragments.ProgramFields
import app.fragments.ProgramFieldsAdapter
import app.fragments.StreamingFieldsAdapter
import app.graphql.operations.NextEpisodeQuery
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
 * The Program fields of NextEpisodeQuery's node: its paged episodes and the programFields fragment.
 */
object OnProgramAdapter : Adapter<NextEpisodeQuery.OnProgram> {
  /**
   * selectName returns a position in this list, so 0 means __typename and 1 means episodes in the
   * when below; reordering these names changes which branch reads which value.
   */
  val RESPONSE_NAMES = listOf("__typename", "episodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextEpisodeQuery.OnProgram {
    var __typename: String? = null
    var episodes: NextEpisodeQuery.Episodes? = null
    // The loop stops when selectName no longer returns one of the listed positions, which is when
    // the object has no more keys; keys not listed here never reach a branch.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> episodes = EpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has consumed the whole object, so the reader goes back to its start and
    // ProgramFieldsAdapter reads the fragment's fields from that same object.
    reader.rewind()
    val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
    // If __typename or episodes was absent, its local is still null and !! throws
    // NullPointerException instead of returning a partial model.
    return NextEpisodeQuery.OnProgram(__typename = __typename!!, episodes = episodes!!, programFields = programFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextEpisodeQuery.OnProgram) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("episodes")
    EpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.episodes)
    // The fragment's fields are written into the same JSON object after episodes, with no key of
    // their own, matching how fromJson reads them back from the same object.
    ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
  }

  /**
   * Reads a connection object made of a nullable list of nullable edges and a required pageInfo.
   */
  object EpisodesAdapter : Adapter<NextEpisodeQuery.Episodes> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextEpisodeQuery.Episodes {
      var edges: List<NextEpisodeQuery.Edge?>? = null
      var pageInfo: NextEpisodeQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the outside in: the whole list may be JSON null, and each element
          // may be null or an edge object; for example, [null, {"node": null}] gives a two-element
          // list whose first entry is null.
          0 -> edges = EdgeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // edges stays null whether the key is missing or holds JSON null; only a missing pageInfo
      // makes this call throw.
      return NextEpisodeQuery.Episodes(edges = edges, pageInfo = pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextEpisodeQuery.Episodes) {
      writer.name("edges")
      EdgeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

  object EdgeAdapter : Adapter<NextEpisodeQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextEpisodeQuery.Edge {
      var node: NextEpisodeQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for each node object to be buffered, which lets an adapter that rewinds
          // read it more than once; a JSON null node becomes a null node.
          0 -> node = StreamingGroupAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NextEpisodeQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextEpisodeQuery.Edge) {
      writer.name("node")
      StreamingGroupAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  }

  object PageInfoAdapter : Adapter<NextEpisodeQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextEpisodeQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor accepts JSON null, and it also stays null when the key is absent.
          0 -> endCursor = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage is the only required field here; without it, !! throws NullPointerException.
      return NextEpisodeQuery.PageInfo(endCursor = endCursor, hasNextPage = hasNextPage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextEpisodeQuery.PageInfo) {
      writer.name("endCursor")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
  }
}

