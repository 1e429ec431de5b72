package app.graphql.adapter

import A3.b_2
import A3.d_2
import A3.o_2
import C7.s_2
import E3.e_2
import E3.f_2
import app.fragments.ArchiveAdapter
import app.graphql.operations.LiveEcQuery

/**
 * Like MaximumQuantityAdapter2, but it also carries preferredImageUrl, which may be null.
 */
object ProductImageAdapter : b_2<LiveEcQuery.RecipeCardNode> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity", "preferredImageUrl")

    override fun b(reader: e_2, customScalarAdapters: o_2): LiveEcQuery.RecipeCardNode {
        var typeName: String? = null
        var maximumQuantity: Int? = null
        var preferredImageUrl: String? = null

        while (true) {
            // Fields are handled by index, so their order does not matter. A repeated name keeps
            // its last value.
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typeName = d_2.a.b(reader, customScalarAdapters)
                1 -> maximumQuantity = d_2.b.b(reader, customScalarAdapters)
                2 -> preferredImageUrl = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Runs only after the loop has stopped, and ArchiveAdapter then reads from this same
        // reader.
        reader.s()
        val specialShopProductFields = ArchiveAdapter.read(reader, customScalarAdapters)
        // typeName and maximumQuantity are required and throw when missing. preferredImageUrl may
        // stay null.
        return LiveEcQuery.RecipeCardNode(
            typeName = typeName!!,
            maximumQuantity = maximumQuantity!!,
            preferredImageUrl = preferredImageUrl,
            specialShopProductFields = specialShopProductFields
        )
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: LiveEcQuery.RecipeCardNode) {
        writer.v("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typeName)
        writer.v("maximumQuantity")
        // Writes maximumQuantity, then the name of the next field
        s_2.b(value.maximumQuantity, d_2.b, writer, customScalarAdapters, "preferredImageUrl")
        // Only the value is written here, because the call above already wrote the
        // preferredImageUrl name.
        d_2.i.a(writer, customScalarAdapters, value.preferredImageUrl)
        // The fragment is written last, in the same order as the read.
        ArchiveAdapter.write(writer, customScalarAdapters, value.specialShopProductFields)
    }
}
