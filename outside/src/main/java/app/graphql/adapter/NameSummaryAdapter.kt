package app.graphql.adapter

import app.graphql.operations.LiveCafeOrderDetailQuery.OnLiveCafeProduct

/**
 * Reads name and summary with no __typename and no fragment step. Both are required, so a missing
 * one throws at the `!!`.
 */
object NameSummaryAdapter {
    val RESPONSE_NAMES: List<String> = listOf("name", "summary")

    fun fromReader(reader: E3.e_2, customScalarAdapters: A3.o_2): OnLiveCafeProduct {
        var name: String? = null
        var summary: String? = null
        // The first result outside 0..1 ends the loop. Any value read later for the same field
        // overwrites the earlier one.
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> name = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> summary = A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnLiveCafeProduct(name!!, summary!!)
    }

    fun toWriter(writer: E3.f_2, customScalarAdapters: A3.o_2, value: OnLiveCafeProduct) {
        writer.v("name")
        A3.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.v("summary")
        A3.d_2.a.a(writer, customScalarAdapters, value.summary)
    }
}
