package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.TopPageQuery.LiveStreaming
import app.graphql.operations.TopPageQuery.OnAirEpisodeNode
import app.graphql.operations.TopPageQuery.OnAirProgram
import app.graphql.operations.TopPageQuery.OnAirTeacher

/**
 * Reads and writes OnAirEpisodeNode. The four fields listed below are handled here, and the
 * EpisodeFields fragment is handled by EpisodeFieldsAdapter on the same reader and writer.
 */
object CourseDetailsAdapter : A3.b_2<OnAirEpisodeNode> {

  /**
   * Each name's position matches its branch in the when of b, so reordering this list or the
   * branches breaks the mapping.
   */
  val FIELD_NAMES = listOf(
    "__typename",
    "teachers",
    "program",
    "liveStreamings",
  )

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): OnAirEpisodeNode {
    var typename: String? = null
    var teachers: List<OnAirTeacher>? = null
    var program: OnAirProgram? = null
    var liveStreamings: List<LiveStreaming>? = null

    // Any result of reader.n1 outside 0..3 ends the loop. The handled fields may come in any
    // order, and a repeated field overwrites the earlier value.
    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
        1 -> {
          val options = A3.A_2(TypenameWrapperAdapter7, true)
          teachers = buildList {
            reader.w()
            while(reader.hasNext()) {
              add(options.b(reader, customScalarAdapters))
            }
            reader.t()
          }
        }
        2 -> program = A3.A_2(ProgramAdapter2, true)
          .b(reader, customScalarAdapters)
        3 -> {
          val options = A3.A_2(PreviewStreamAdapter, true)
          liveStreamings = buildList {
            reader.w()
            while(reader.hasNext()) {
              add(options.b(reader, customScalarAdapters))
            }
            reader.t()
          }
        }
        else -> break@loop
      }
    }
    // This must run after the field loop and before the fragment read from the same reader.
    reader.s()
    val episodeFields = EpisodeFieldsAdapter.read(reader, customScalarAdapters)

    // Each !! throws a NullPointerException if that field never appeared. An empty teachers or
    // liveStreamings list passes.
    return OnAirEpisodeNode(
      typename!!,
      teachers!!,
      program!!,
      liveStreamings!!,
      episodeFields,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: OnAirEpisodeNode,
  ) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)
    writer.v("teachers")
    writer.w()

    // Objects are buffered into a map first unless the writer already builds one.
    for (item in value.teachers) {
      if (writer !is E3.h_2) {
        val buffer = E3.h_2()
        buffer.c()
        TypenameWrapperAdapter7.a(buffer, customScalarAdapters, item)
        buffer.b()
        val root = buffer.e()
        df.J_2.r(writer, root!!)
      } else {
        writer.c()
        TypenameWrapperAdapter7.a(writer, customScalarAdapters, item)
        writer.b()
      }
    }

    writer.t()
    writer.v("program")
    if (writer !is E3.h_2) {
      val buffer = E3.h_2()
      buffer.c()
      ProgramAdapter2.a(buffer, customScalarAdapters, value.program)
      buffer.b()
      val root = buffer.e()
      df.J_2.r(writer, root!!)
    } else {
      writer.c()
      ProgramAdapter2.a(writer, customScalarAdapters, value.program)
      writer.b()
    }
    writer.v("liveStreamings")
    writer.w()

    for (item in value.liveStreamings) {
      if (writer !is E3.h_2) {
        val buffer = E3.h_2()
        buffer.c()
        PreviewStreamAdapter.a(buffer, customScalarAdapters, item)
        buffer.b()
        val root = buffer.e()
        df.J_2.r(writer, root!!)
      } else {
        writer.c()
        PreviewStreamAdapter.a(writer, customScalarAdapters, item)
        writer.b()
      }
    }

    writer.t()

    EpisodeFieldsAdapter.RESPONSE_NAMES
    EpisodeFieldsAdapter.write(writer, customScalarAdapters, value.episodeFields)
  }
}
