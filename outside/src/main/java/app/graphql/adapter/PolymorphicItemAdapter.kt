package app.graphql.adapter

import app.fragments.StepFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery

object PolymorphicItemAdapter : A3.b_2<ArchiveDetailQuery.Step2> {

    /**
     * __typename is written first, then the fragment's fields go into the same object.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  ArchiveDetailQuery.Step2) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        StepFieldsAdapter.run { toJson(writer, customScalarAdapters, value.stepFields) }
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ArchiveDetailQuery.Step2 {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read only after the __typename loop stops. Because checkNotNull comes
        // after it, a missing __typename throws IllegalStateException only once the fragment has
        // been parsed.
        val stepFields = let {
            reader.s()
            StepFieldsAdapter.run { fromJson(reader, customScalarAdapters) }
        }
        checkNotNull(typename)
        return ArchiveDetailQuery.Step2(
            typename = typename,
            stepFields = stepFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
