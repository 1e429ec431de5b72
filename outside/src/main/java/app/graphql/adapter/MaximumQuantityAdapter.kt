package app.graphql.adapter

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.fragments.ArchiveAdapter
import app.graphql.operations.ProgramDetailQuery

/**
 * Converts a WithEpisodeProductNode. Its special shop product fields fragment is read from the
 * same object as typename and maximumQuantity.
 */
object MaximumQuantityAdapter : b_2<ProgramDetailQuery.WithEpisodeProductNode> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity")

    override fun a(writer: f_2, ca: o_2, value: ProgramDetailQuery.WithEpisodeProductNode) {
        writer.v("__typename"); d_2.a.a(writer, ca, value.typename)
        writer.v("maximumQuantity"); d_2.b.a(writer, ca, value.maximumQuantity)
        // The fragment fields follow the two own fields in the same object.
        ArchiveAdapter.write(writer, ca, value.specialShopProductFields)
    }

    override fun b(reader: e_2, ca: o_2): ProgramDetailQuery.WithEpisodeProductNode {
        var typename: String? = null
        var maximumQuantity: Int? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, ca)
                // The trailing else ends the loop for any result other than 0 or 1.
                1 -> maximumQuantity = d_2.b.b(reader, ca); else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.s()
        val specialShopProductFields = ArchiveAdapter.read(reader, ca)
        // A missing typename or maximumQuantity throws here.
        return ProgramDetailQuery.WithEpisodeProductNode(
            typename!!, maximumQuantity!!, specialShopProductFields
        )
    }
}
