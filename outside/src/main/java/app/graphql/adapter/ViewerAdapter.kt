package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.graphql.operations.AccountMergeMutation

/**
 * Converts the AccountMerge result, whose only field is the viewer object.
 */
object ViewerAdapter : b_2<AccountMergeMutation.AccountMerge> {
    val RESPONSE_NAMES = listOf("viewer")

    override fun a(writer: f_2, ca: o_2, value: AccountMergeMutation.AccountMerge) {
        writer.v("viewer")
        writer.c()
        IdAdapter.a(writer, ca, value.viewer)
        writer.b()
    }

    override fun b(reader: e_2, ca: o_2): AccountMergeMutation.AccountMerge {
        var viewer: AccountMergeMutation.Viewer2? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                // The else on this line ends the loop for any result other than 0.
                0 -> viewer = A_2(IdAdapter, false).b(reader, ca); else -> break
            }
        }
        // A missing viewer throws a NullPointerException here.
        return AccountMergeMutation.AccountMerge(
            viewer!!
        )
    }
}
