package app.graphql.adapter

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.TopPageQuery

/**
 * Pairs __typename with the teacher fields that TeacherFieldsAdapter reads from the same object.
 */
object TypenameWrapperAdapter7 : b_2<TopPageQuery.OnAirTeacher> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: e_2, customScalarAdapters: o_2): TopPageQuery.OnAirTeacher {
        var typename: String? = null
        while (true) {
            if (reader.n1(RESPONSE_NAMES) == 0) {
                typename = d_2.a.b(reader, customScalarAdapters)
            } else {
                break
            }
        }

        // Runs only after the typename loop has stopped, and the fragment is read from this same
        // reader.
        reader.s()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)

        // Throws a NullPointerException when the response carried no __typename.
        return TopPageQuery.OnAirTeacher(
            typename = typename!!,
            teacherFields = teacherFields,
        )
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: TopPageQuery.OnAirTeacher) {
        writer.v("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typename)
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
