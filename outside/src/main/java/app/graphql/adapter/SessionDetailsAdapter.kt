package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.TopPageQuery.Guest
import app.graphql.operations.TopPageQuery.ScheduledEpisodeNode
import app.graphql.operations.TopPageQuery.ScheduledProgram
import app.graphql.operations.TopPageQuery.ScheduledTeacher

/**
 * Reads and writes ScheduledEpisodeNode. The four fields listed below are handled here, and the
 * EpisodeFields fragment is handled by EpisodeFieldsAdapter on the same reader and writer.
 */
object SessionDetailsAdapter : A3.b_2<ScheduledEpisodeNode> {

  /**
   * Each name's position matches its branch in the when of b, so reordering this list or the
   * branches breaks the mapping.
   */
  val FIELD_NAMES = listOf(
    "__typename",
    "guests",
    "teachers",
    "program",
  )

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): ScheduledEpisodeNode {
    var typename: String? = null
    var guests: List<Guest>? = null
    var teachers: List<ScheduledTeacher>? = null
    var program: ScheduledProgram? = null

    // Any result of reader.n1 outside 0..3 ends the loop. The handled fields may come in any
    // order, and a repeated field overwrites the earlier value.
    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
        1 -> {
          val options = A3.A_2(TypedFragmentAdapter, true)
          guests = buildList {
            reader.w()
            while(reader.hasNext()) {
              add(options.b(reader, customScalarAdapters))
            }
            reader.t()
          }
        }
        2 -> {
          val options = A3.A_2(TypenameRowAdapter, true)
          teachers = buildList {
            reader.w()
            while(reader.hasNext()) {
              add(options.b(reader, customScalarAdapters))
            }
            reader.t()
          }
        }
        3 -> program = A3.A_2(TypenameWrapperAdapter4, true)
          .b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // This must run after the field loop and before the fragment read from the same reader.
    reader.s()
    val episodeFields = EpisodeFieldsAdapter.read(reader, customScalarAdapters)

    // Each !! throws a NullPointerException if that field never appeared. Empty guests or teachers
    // lists pass.
    return ScheduledEpisodeNode(
      typename!!,
      guests!!,
      teachers!!,
      program!!,
      episodeFields,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: ScheduledEpisodeNode,
  ) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)
    writer.v("guests")
    writer.w()

    // Objects are buffered into a map first unless the writer already builds one.
    for (item in value.guests) {
      if (writer !is E3.h_2) {
        val buffer = E3.h_2()
        buffer.c()
        TypedFragmentAdapter.a(buffer, customScalarAdapters, item)
        buffer.b()
        val root = buffer.e()
        df.J_2.r(writer, root!!)
      } else {
        writer.c()
        TypedFragmentAdapter.a(writer, customScalarAdapters, item)
        writer.b()
      }
    }

    writer.t()
    writer.v("teachers")
    writer.w()

    for (item in value.teachers) {
      if (writer !is E3.h_2) {
        val buffer = E3.h_2()
        buffer.c()
        TypenameRowAdapter.a(buffer, customScalarAdapters, item)
        buffer.b()
        val root = buffer.e()
        df.J_2.r(writer, root!!)
      } else {
        writer.c()
        TypenameRowAdapter.a(writer, customScalarAdapters, item)
        writer.b()
      }
    }

    writer.t()
    writer.v("program")
    if (writer !is E3.h_2) {
      val buffer = E3.h_2()
      buffer.c()
      TypenameWrapperAdapter4.a(buffer, customScalarAdapters, value.program)
      buffer.b()
      val root = buffer.e()
      df.J_2.r(writer, root!!)
    } else {
      writer.c()
      TypenameWrapperAdapter4.a(writer, customScalarAdapters, value.program)
      writer.b()
    }

    EpisodeFieldsAdapter.RESPONSE_NAMES
    EpisodeFieldsAdapter.write(writer, customScalarAdapters, value.episodeFields)
  }
}
