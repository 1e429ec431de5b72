package app.graphql.adapter

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.graphql.operations.CategoryQuery

/**
 * Page info without a cursor. Its only field, hasNextPage, is required.
 */
object HasNextPageAdapter : b_2<CategoryQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("hasNextPage")

    override fun b(reader: e_2, customScalarAdapters: o_2): CategoryQuery.PageInfo {
        var hasNextPage: Boolean? = null

        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                // If the name repeats, the last value read wins.
                0 -> hasNextPage = d_2.f.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response lacking hasNextPage throws here.
        return CategoryQuery.PageInfo(hasNextPage = hasNextPage!!)
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: CategoryQuery.PageInfo) {
        writer.v("hasNextPage")
        d_2.f.a(writer, customScalarAdapters, value.hasNextPage)
    }
}
