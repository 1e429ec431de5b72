package app.graphql.adapter

import app.graphql.operations.SearchProgramsQuery

/**
 * Data of SearchProgramsQuery, in which programs is required.
 */
object ProgramsAdapter : A3.b_2<SearchProgramsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "programs",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): SearchProgramsQuery.Data {
        var programs: SearchProgramsQuery.Programs? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> programs = A3.A_2(PagedEdgesAdapter, false).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // programs!! throws NullPointerException when the response has no "programs" field.
        return SearchProgramsQuery.Data(programs = programs!!,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: SearchProgramsQuery.Data) {
        writer.v("programs")
        // programs is written between writer.c() and writer.b() around PagedEdgesAdapter.a.
        writer.c()
        PagedEdgesAdapter.a(writer, customScalarAdapters, value.programs)
        writer.b()
    }
}
