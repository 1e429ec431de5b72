package app.graphql.adapter

import app.graphql.operations.SearchProgramsQuery
import app.model.UrlTypes

/**
 * b and a delegate to readFields and writeFields, so fragment adapters can read or write these
 * fields inside an object they already handle.
 */
object CourseAdapter : A3.b_2<SearchProgramsQuery.OnProgram> {
  val RESPONSE_NAMES = listOf("id", "title", "coverImageUrl", "teachers")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): SearchProgramsQuery.OnProgram {
    return readFields(reader, customScalarAdapters)
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: SearchProgramsQuery.OnProgram) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun readFields(reader: E3.e_2, customScalarAdapters: A3.o_2): SearchProgramsQuery.OnProgram {
    var _id: String? = null
    var _title: String? = null
    var _coverImageUrl: String? = null
    var _teachers: MutableList<SearchProgramsQuery.ContributorInfo>? = null
    while(true) {
      // Branch numbers follow the order of RESPONSE_NAMES. An index outside 0 to 3 ends the loop.
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _id = A3.d_2.a.b(reader, customScalarAdapters)
        1 -> _title = A3.d_2.a.b(reader, customScalarAdapters)
        2 -> _coverImageUrl = customScalarAdapters.e<String>(UrlTypes.url).b(reader, customScalarAdapters)
        3 -> {
          val teacherAdapter = A3.A_2(TypenameFieldAdapter, true)
          reader.w()
          val teacherList = ArrayList<SearchProgramsQuery.ContributorInfo>()
          // Assigned before the elements are read, so an empty array gives an empty list, not a
          // failure below.
          _teachers = teacherList
          while (reader.hasNext()) {
            teacherList.add(teacherAdapter.b(reader, customScalarAdapters))
          }
          reader.t()
        }
        else -> break
      }
    }
    // All four fields are required. Any one missing throws NullPointerException.
    return SearchProgramsQuery.OnProgram(
      id = _id!!,
      title = _title!!,
      coverImageUrl = _coverImageUrl!!,
      teachers = _teachers!!
    )
  }

  fun writeFields(writer: E3.f_2, customScalarAdapters: A3.o_2, value: SearchProgramsQuery.OnProgram) {
    writer.v("id")
    A3.d_2.a.a(writer, customScalarAdapters, value.id)

    writer.v("title")
    A3.d_2.a.a(writer, customScalarAdapters, value.title)

    writer.v("coverImageUrl")
    // Uses the same UrlTypes.url key as readFields, so the value is written the way it was read.
    customScalarAdapters.e<String>(UrlTypes.url).a(writer, customScalarAdapters, value.coverImageUrl)

    writer.v("teachers")
    val teacherAdapter = A3.A_2(TypenameFieldAdapter, true)
    writer.w()
    for (teacher in value.teachers) {
      teacherAdapter.a(writer, customScalarAdapters, teacher)
    }
    writer.t()
  }
}
