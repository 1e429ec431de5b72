package app.graphql.adapter

import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.fragments.SpecialShopOrderFieldsAdapter
import app.graphql.operations.TopPageQuery

/**
 * This object does not implement b_2. Callers invoke fromJson and toJson directly.
 */
object TypenameAdapter {
    val RESPONSE_NAMES = listOf("__typename")

    fun fromJson(reader: e_2, ca: o_2): TopPageQuery.CartSpecialShopOrder {
        var typename: String? = null
        while (true) {
            // Only typename is consumed here. The loop ends at the first name that is not listed.
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, ca)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.s()
        // The fragment reads every remaining field from the same object, after the rewind.
        val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, ca)
        return TopPageQuery.CartSpecialShopOrder(
            typename!!,
            specialShopOrderFields
        )
    }

    /**
     * Writes typename first, then the fragment fields into the same object.
     */
    fun toJson(writer: f_2, ca: o_2, value: TopPageQuery.CartSpecialShopOrder) {
        writer.v("__typename"); d_2.a.a(writer, ca, value.typename)
        SpecialShopOrderFieldsAdapter.toJson(writer, ca, value.specialShopOrderFields)
    }
}
