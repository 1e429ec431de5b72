package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.CategoryQuery

/**
 * Reads __typename, teachers and program, then the episode fields from the same object. All three
 * named fields are required.
 */
object ProgramSummaryAdapter : A3.b_2<CategoryQuery.Episode2> {
  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2):
      CategoryQuery.Episode2 {
    var typename0: String? = null
    var teachers: MutableList<CategoryQuery.TeacherBrief>? = null
    var program: CategoryQuery.ProgramInfo? = null
    loop@ while (true) {
      // Branch numbers match the order of RESPONSE_NAMES, so reordering that list remaps the
      // branches.
      when (reader.n1(RESPONSE_NAMES)) {
        0 -> typename0 = A3.d_2.a
          .b(reader, customScalarAdapters)
        1 -> {
          val teacherAdapter = A3.A_2(TeacherBriefAdapter, true)
          reader.w()
          val teacherList = ArrayList<CategoryQuery.TeacherBrief>()
          // The list is set before reading elements, so an empty array yields an empty list that
          // passes the assertion below.
          teachers = teacherList
          while (reader.hasNext()) {
            teacherList.add(teacherAdapter.b(reader, customScalarAdapters))
          }
          reader.t()
        }
        2 -> program = A3.A_2(ProgramInfoAdapter, true)
          .b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment fields are read from the same object.
    reader.s()
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
    // Any of the three named fields missing makes its !! throw NullPointerException.
    return CategoryQuery.Episode2(
      typename = typename0!!,
      teachers = teachers!!,
      program = program!!,
      episodeFields = episodeFields
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: CategoryQuery.Episode2
  ) {
    writer.v("__typename")
    A3.d_2.a
      .a(writer, customScalarAdapters, value.typename)
    writer.v("teachers")
    writer.w()
    for (teacher in value.teachers) {
      // Objects are buffered into a map first unless the writer already builds one.
      if (writer !is E3.h_2) {
        val buffer = E3.h_2()
        buffer.c()
        TeacherBriefAdapter.a(buffer, customScalarAdapters, teacher)
        buffer.b()
        df.J_2.r(writer, buffer.e()!!)
        continue
      }
      writer.c()
      TeacherBriefAdapter.a(writer, customScalarAdapters, teacher)
      writer.b()
    }
    writer.t()
    writer.v("program")
    if (writer !is E3.h_2) {
      val buffer = E3.h_2()
      buffer.c()
      ProgramInfoAdapter.a(buffer, customScalarAdapters, value.program)
      buffer.b()
      df.J_2.r(writer, buffer.e()!!)
    } else {
      writer.c()
      ProgramInfoAdapter.a(writer, customScalarAdapters, value.program)
      writer.b()
    }
    // Episode fields are written into the enclosing object directly, with no key before them.
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "__typename", "teachers", "program"
  )
}
