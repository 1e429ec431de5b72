package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.CategoryQuery

/**
 * Reads __typename, teachers and program, then the episode fields from the same object. The three
 * named fields are required.
 */
object ProgramWithTeachersAdapter : A3.b_2<CategoryQuery.EpisodeSummary> {
  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2):
      CategoryQuery.EpisodeSummary {
    var typename0: String? = null
    var teachers: MutableList<CategoryQuery.TeacherEntry>? = null
    var program: CategoryQuery.ProgramCard? = null
    loop@ while (true) {
      // Branch numbers are positions in RESPONSE_NAMES, so reordering that list changes which
      // branch handles each field.
      when (reader.n1(RESPONSE_NAMES)) {
        0 -> typename0 = A3.d_2.a
          .b(reader, customScalarAdapters)
        1 -> {
          val teacherAdapter = A3.A_2(TeacherEntryAdapter, true)
          reader.w()
          val teacherList = ArrayList<CategoryQuery.TeacherEntry>()
          // The list is assigned before its elements are read, so an empty array gives an empty
          // list rather than null.
          teachers = teacherList
          while (reader.hasNext()) {
            teacherList.add(teacherAdapter.b(reader, customScalarAdapters))
          }
          reader.t()
        }
        2 -> program = A3.A_2(ProgramCardAdapter, true)
          .b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment fields are read from the same object.
    reader.s()
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
    // Each !! throws NullPointerException when its field was absent from the response.
    return CategoryQuery.EpisodeSummary(
      typename = typename0!!,
      teachers = teachers!!,
      program = program!!,
      episodeFields = episodeFields
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: CategoryQuery.EpisodeSummary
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
        TeacherEntryAdapter.a(buffer, customScalarAdapters, teacher)
        buffer.b()
        df.J_2.r(writer, buffer.e()!!)
        continue
      }
      writer.c()
      TeacherEntryAdapter.a(writer, customScalarAdapters, teacher)
      writer.b()
    }
    writer.t()
    writer.v("program")
    if (writer !is E3.h_2) {
      val buffer = E3.h_2()
      buffer.c()
      ProgramCardAdapter.a(buffer, customScalarAdapters, value.program)
      buffer.b()
      df.J_2.r(writer, buffer.e()!!)
    } else {
      writer.c()
      ProgramCardAdapter.a(writer, customScalarAdapters, value.program)
      writer.b()
    }
    // Episode fields share the enclosing object, so no key of their own is written before them.
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "__typename", "teachers", "program"
  )
}
