package app.graphql.adapter

import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.ScheduledEpisodesQuery

/**
 * Teacher2 combines __typename with the TeacherFields fragment, both read from the same object.
 */
object TypenamedNodeAdapter : A3.b_2<ScheduledEpisodesQuery.Teacher2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ScheduledEpisodesQuery.Teacher2 {
        var __typename: String? = null
        var _teacherFields: TeacherFields? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> __typename = A3.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind to read the fragment's fields from the same object
        reader.s()
        // Runs after the loop, so __typename is already read before the fragment pass.
        _teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)

        // __typename!! throws NullPointerException when the object lacks the field. teacherFields
        // is passed through as the fragment reader returned it.
        return ScheduledEpisodesQuery.Teacher2(
          __typename = __typename!!,
          teacherFields = _teacherFields
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ScheduledEpisodesQuery.Teacher2) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.__typename)

        // Fragment fields are written after __typename, the same order used when reading.
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
