package app.graphql.adapter

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.fragments.SpecialVideoFieldsAdapter
import app.graphql.operations.ProgramDetailQuery

/**
 * Pairs __typename with the special video fields that SpecialVideoFieldsAdapter reads from the
 * same object.
 */
object TypenameOnlyAdapter : b_2<ProgramDetailQuery.SpecialVideo2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: e_2, customScalarAdapters: o_2): ProgramDetailQuery.SpecialVideo2 {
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
        val specialVideoFields = SpecialVideoFieldsAdapter.read(reader, customScalarAdapters)

        // Throws a NullPointerException when the response carried no __typename.
        return ProgramDetailQuery.SpecialVideo2(
            typename = typename!!,
            specialVideoFields = specialVideoFields,
        )
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: ProgramDetailQuery.SpecialVideo2) {
        writer.v("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typename)
        SpecialVideoFieldsAdapter.write(writer, customScalarAdapters, value.specialVideoFields)
    }
}
