package app.graphql.adapter

import app.graphql.operations.SearchProgramsQuery.Teacher2

object TypenameFieldAdapter : A3.b_2<Teacher2> {

  val FIELD_NAMES = listOf("__typename")

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): Teacher2 {
    var typename: String? = null

    // Only result 0 is handled. Any other result ends the loop, and onTeacher is then read by
    // IdNameAdapter after reader.s().
    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.s()
    val onTeacher = IdNameAdapter.fromJson(reader, customScalarAdapters)

    // typename!! throws if "__typename" was never read.
    return Teacher2(
      typename!!,
      onTeacher,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: Teacher2,
  ) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)

    IdNameAdapter.RESPONSE_NAMES
    IdNameAdapter.toJson(writer, customScalarAdapters, value.onTeacher)
  }
}
