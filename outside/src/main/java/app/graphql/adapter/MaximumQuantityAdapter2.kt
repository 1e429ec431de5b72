package app.graphql.adapter

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.fragments.ArchiveAdapter
import app.graphql.operations.LiveEcQuery

/**
 * Pairs __typename and maximumQuantity with the product fields that ArchiveAdapter reads from the
 * same object.
 */
object MaximumQuantityAdapter2 : b_2<LiveEcQuery.WithEpisodeNode> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity")

    override fun b(reader: e_2, customScalarAdapters: o_2): LiveEcQuery.WithEpisodeNode {
        var typeName: String? = null
        var maximumQuantity: Int? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typeName = d_2.a.b(reader, customScalarAdapters)
                1 -> maximumQuantity = d_2.b.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Runs only after the loop has stopped on a name outside RESPONSE_NAMES, and the fragment
        // is read from this reader.
        reader.s()
        val specialShopProductFields = ArchiveAdapter.read(reader, customScalarAdapters)
        // typeName and maximumQuantity are both required, so a response lacking either throws
        // here.
        return LiveEcQuery.WithEpisodeNode(
            typeName = typeName!!,
            maximumQuantity = maximumQuantity!!,
            specialShopProductFields = specialShopProductFields
        )
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: LiveEcQuery.WithEpisodeNode) {
        writer.v("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typeName)
        writer.v(("maximumQuantity"))
        d_2.b.a(writer, customScalarAdapters, value.maximumQuantity)

        // The fragment is written last, after both named fields, in the same order as the read.
        ArchiveAdapter.write(writer, customScalarAdapters, value.specialShopProductFields)
    }
}
