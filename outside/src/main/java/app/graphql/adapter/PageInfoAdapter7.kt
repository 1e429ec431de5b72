package app.graphql.adapter

import A.a_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.graphql.operations.CategoryQuery

/**
 * hasNextPage is required, and endCursor may be null.
 */
object PageInfoAdapter7 : b_2<CategoryQuery.PageInfoWithCursor> {
    val RESPONSE_NAMES = listOf("hasNextPage", "endCursor")

    override fun b(reader: e_2, customScalarAdapters: o_2): CategoryQuery.PageInfoWithCursor {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null
        while (true) {
            // Fields are handled by index, so their order does not matter. A repeated name keeps
            // its last value.
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> hasNextPage = d_2.f.b(reader, customScalarAdapters)
                1 -> endCursor = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing hasNextPage throws here. A missing endCursor just stays null.
        return CategoryQuery.PageInfoWithCursor(hasNextPage = hasNextPage!!, endCursor = endCursor)
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: CategoryQuery.PageInfoWithCursor) {
        writer.v("hasNextPage")
        // Writes hasNextPage, then the name of the next field
        a_2.f(value.hasNextPage, d_2.f, writer, customScalarAdapters, "endCursor")
        // Only the value is written here, because the call above already wrote the endCursor name.
        d_2.i.a(writer, customScalarAdapters, value.endCursor)
    }
}
