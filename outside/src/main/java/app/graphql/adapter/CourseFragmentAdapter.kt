package app.graphql.adapter

import app.graphql.operations.SearchProgramsQuery

object CourseFragmentAdapter : A3.b_2<SearchProgramsQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): SearchProgramsQuery.Node {
    var _typename: String? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _typename = A3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment fields are read from the same object.
    reader.s()
    // Program fields are read whatever __typename says, so onProgram is never null here. A missing
    // __typename throws on the assertion below.
    val _onProgram = CourseAdapter.readFields(reader, customScalarAdapters)
    return SearchProgramsQuery.Node(
      typename = _typename!!,
      onProgram = _onProgram
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: SearchProgramsQuery.Node) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)
    // Program fields go into the current object beside __typename, without a key of their own.
    CourseAdapter.writeFields(writer, customScalarAdapters, value.onProgram)
  }
}
