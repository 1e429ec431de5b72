package app.graphql.adapter

import app.fragments.CategoryFieldsAdapter
import app.graphql.operations.TopPageQuery.CategoryNode

/**
 * Reads only __typename and passes the rest of the object to CategoryFieldsAdapter.decode. A
 * missing __typename makes the `!!` throw.
 */
object TypedRefAdapter : A3.b_2<CategoryNode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CategoryNode {
        var typename: String? = null
        while (reader.n1(RESPONSE_NAMES) == 0) {
            typename = A3.d_2.a.b(reader, customScalarAdapters)
        }
        reader.s()
        val categoryFields = CategoryFieldsAdapter.decode(reader, customScalarAdapters)
        return CategoryNode(typename!!, categoryFields)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: CategoryNode) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        CategoryFieldsAdapter.fieldNames
        // The category fragment fields are written into the same object right after __typename.
        CategoryFieldsAdapter.encode(writer, customScalarAdapters, value.categoryFields)
    }
}
