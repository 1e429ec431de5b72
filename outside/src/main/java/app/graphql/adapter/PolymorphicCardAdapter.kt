package app.graphql.adapter

import app.fragments.VariantStreamFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery

object PolymorphicCardAdapter : A3.b_2<ArchiveDetailQuery.VariantStream2> {

    /**
     * Writes __typename, then the variant stream fragment's fields into the same object.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  ArchiveDetailQuery.VariantStream2) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        VariantStreamFieldsAdapter.run { toJson(writer, customScalarAdapters, value.variantStreamFields) }
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ArchiveDetailQuery.VariantStream2 {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // This fragment is read once the __typename loop stops. Because the null check follows it,
        // a missing __typename throws IllegalStateException only after the fragment is parsed.
        val variantStreamFields = let {
            reader.s()
            VariantStreamFieldsAdapter.run { fromJson(reader, customScalarAdapters) }
        }
        checkNotNull(typename)
        return ArchiveDetailQuery.VariantStream2(
            typename = typename,
            variantStreamFields = variantStreamFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
