/*
 * Converts the ScheduledEpisodesQuery response between JSON and its Kotlin data classes, in both
 * directions. The root adapter hands onAirEpisodes and scheduledEpisodes to two parallel chains:
 * connection, then edge list, then node, then guests, teachers and program. Each level reads its
 * object with a selectName loop and writes it field by field in a fixed order. Objects that carry
 * a fragment first read their own named fields, then rewind the reader and pass the same object to
 * a shared fragment adapter. That is why their callers wrap them with obj(true), which buffers the
 * object. Required fields are checked with !! after the loop, so a missing one fails only once the
 * whole object has been consumed.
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
import app.graphql.operations.ScheduledEpisodesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Data of ScheduledEpisodesQuery: on-air episodes (when included) and the paged scheduled episodes.
 */
object ScheduledEpisodesQueryResponseAdapter : Adapter<ScheduledEpisodesQuery.Data> {
  /**
   * selectName returns an index into this list, so the when branches below must keep the same
   * order: 0 is onAirEpisodes and 1 is scheduledEpisodes.
   */
  val RESPONSE_NAMES = listOf("onAirEpisodes", "scheduledEpisodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Data {
    var onAirEpisodes: ScheduledEpisodesQuery.OnAirEpisodes? = null
    var scheduledEpisodes: ScheduledEpisodesQuery.ScheduledEpisodes? = null
    while (true) {
      // Fields may arrive in any order. For {"scheduledEpisodes":{…},"onAirEpisodes":null},
      // selectName yields 1, then 0, where nullable() turns the JSON null into null. It then finds
      // no further listed name, which reaches else and breaks the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // onAirEpisodes is optional: an absent key and a JSON null both leave it null.
        0 -> onAirEpisodes = OnAirEpisodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> scheduledEpisodes = ScheduledEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // scheduledEpisodes is required. If the response never named it, !! throws here, after the
    // whole object has been read.
    return ScheduledEpisodesQuery.Data(onAirEpisodes = onAirEpisodes, scheduledEpisodes = scheduledEpisodes!!)
  }

  /**
   * Writes names and values into an object the caller has already opened. Each nested adapter is
   * passed through obj(), which opens and closes that adapter's own object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Data) {
    writer.name("onAirEpisodes")
    // A null onAirEpisodes is still written, as the name followed by JSON null, because nullable()
    // accepts the null value.
    OnAirEpisodesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onAirEpisodes)
    writer.name("scheduledEpisodes")
    ScheduledEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.scheduledEpisodes)
  }

  object OnAirEpisodesAdapter : Adapter<ScheduledEpisodesQuery.OnAirEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.OnAirEpisodes {
      var edges: List<ScheduledEpisodesQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits outside list(), so the whole edges array may be null, but every
          // element goes through EdgeAdapter.obj() as a non-null edge.
          0 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScheduledEpisodesQuery.OnAirEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.OnAirEpisodes) {
      writer.name("edges")
      EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object EdgeAdapter : Adapter<ScheduledEpisodesQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Edge {
      var node: ScheduledEpisodesQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is read through obj(true) because NodeAdapter rewinds the reader, and rewinding
          // needs the object to be buffered first.
          0 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScheduledEpisodesQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Edge) {
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object NodeAdapter : Adapter<ScheduledEpisodesQuery.Node> {
    /**
     * Only these four names are matched here. Every other key of the node is skipped by this loop
     * and is read later by EpisodeFieldsAdapter after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename", "guests", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Node {
      var __typename: String? = null
      var guests: List<ScheduledEpisodesQuery.Guest>? = null
      var teachers: List<ScheduledEpisodesQuery.Teacher>? = null
      var program: ScheduledEpisodesQuery.Program? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> guests = GuestAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> teachers = TypenamedNodeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> program = ProgramAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() returns to the start of this node's object, so EpisodeFieldsAdapter sees every
      // key, including those already read above. It depends on the buffering set up by obj(true)
      // in EdgeAdapter.
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename, guests, teachers and program are all required, and a missing one throws at its
      // !!. episodeFields comes straight from the fragment adapter with no null check here.
      return ScheduledEpisodesQuery.Node(__typename = __typename!!, guests = guests!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guests")
      GuestAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      writer.name("teachers")
      TypenamedNodeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      ProgramAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      // The fragment adapter is called on the same writer without obj(), so no nested object is
      // opened. Its output follows program inside this node's object.
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object GuestAdapter : Adapter<ScheduledEpisodesQuery.Guest> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Guest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same pattern as NodeAdapter: __typename is read first, then the whole guest object is read
      // again from its start by EpisodeGuestFieldsAdapter. GuestAdapter is passed through
      // obj(true) at its call site, which buffers the object for this rewind.
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ScheduledEpisodesQuery.Guest(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Guest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }

  object ProgramAdapter : Adapter<ScheduledEpisodesQuery.Program> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Program {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ProgramAdapter is passed through obj(true) where it is called, which buffers the program
      // object so this rewind can hand it to ProgramFieldsAdapter from its first key.
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ScheduledEpisodesQuery.Program(__typename = __typename!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Program) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
  }
  }
  }
  }

  object ScheduledEpisodesAdapter : Adapter<ScheduledEpisodesQuery.ScheduledEpisodes> {
    /**
     * Unlike the onAirEpisodes connection, this one also carries pageInfo, so the when below has
     * two branches.
     */
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.ScheduledEpisodes {
      var edges: List<ScheduledEpisodesQuery.Edge1>? = null
      var pageInfo: ScheduledEpisodesQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same shape as onAirEpisodes edges: the list may be null, but each element is a
          // non-null Edge1.
          0 -> edges = Edge1Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoAdapter2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // edges may be null, but pageInfo is checked with !!, so a connection without pageInfo fails
      // here.
      return ScheduledEpisodesQuery.ScheduledEpisodes(edges = edges, pageInfo = pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.ScheduledEpisodes) {
      writer.name("edges")
      Edge1Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter2.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

  object Edge1Adapter : Adapter<ScheduledEpisodesQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Edge1 {
      var node: ScheduledEpisodesQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1Adapter also rewinds its reader, hence obj(true) here as well.
          0 -> node = Node1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScheduledEpisodesQuery.Edge1(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Edge1) {
      writer.name("node")
      Node1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node1Adapter : Adapter<ScheduledEpisodesQuery.Node1> {
    /**
     * Node1Adapter repeats NodeAdapter field for field for the scheduledEpisodes branch, with its
     * own adapters for teachers and program. Changes to one do not reach the other.
     */
    val RESPONSE_NAMES = listOf("__typename", "guests", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Node1 {
      var __typename: String? = null
      var guests: List<ScheduledEpisodesQuery.Guest1>? = null
      var teachers: List<ScheduledEpisodesQuery.Teacher1>? = null
      var program: ScheduledEpisodesQuery.Program1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> guests = Guest1Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> teachers = TypenameEntryAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> program = TypenameShippingAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of this node so EpisodeFieldsAdapter reads the full object, just as
      // in NodeAdapter.
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      // Same required fields as NodeAdapter: a missing __typename, guests, teachers or program
      // throws at !!.
      return ScheduledEpisodesQuery.Node1(__typename = __typename!!, guests = guests!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guests")
      Guest1Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      writer.name("teachers")
      TypenameEntryAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      TypenameShippingAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      // Fragment fields are appended into this node's object after program, without a nested
      // object.
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object Guest1Adapter : Adapter<ScheduledEpisodesQuery.Guest1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Guest1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so EpisodeGuestFieldsAdapter reads the whole guest object again; Guest1Adapter is
      // buffered by obj(true) in Node1Adapter.
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ScheduledEpisodesQuery.Guest1(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Guest1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }

  }
  }
  }
}

