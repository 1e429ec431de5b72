package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.CategoryQuery

object PolymorphicPairAdapter : A3.b_2<CategoryQuery.ProgramBrief> {

    /**
     * __typename comes first, followed by the program fragment's fields in the same object.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  CategoryQuery.ProgramBrief) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        ProgramFieldsAdapter.run { toJson(writer, customScalarAdapters, value.programFields) }
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CategoryQuery.ProgramBrief {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The program fragment is parsed after the __typename loop ends. A missing __typename is
        // reported by checkNotNull only after that parse, as IllegalStateException.
        val programFields = let {
            reader.s()
            ProgramFieldsAdapter.run { fromJson(reader, customScalarAdapters) }
        }
        checkNotNull(typename)
        return CategoryQuery.ProgramBrief(
            typename = typename,
            programFields = programFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
