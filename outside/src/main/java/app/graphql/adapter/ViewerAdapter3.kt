package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.o_2
import E3.e_2
import E3.f_2
import E3.h_2
import app.graphql.operations.SignInAnonymouslyMutation
import df.J_2

/**
 * The payload has one field, viewer, and it is required.
 */
object ViewerAdapter3 : b_2<SignInAnonymouslyMutation.SignInAnonymouslyPayload> {
    val RESPONSE_NAMES = listOf("viewer")
    override fun b(reader: e_2, customScalarAdapters: o_2): SignInAnonymouslyMutation.SignInAnonymouslyPayload {
        var viewer: SignInAnonymouslyMutation.SignInAnonymouslyViewer? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                // Built with true, as in the write path, and both paths go through
                // ViewerTypenameAdapter. A repeated name keeps its last value.
                0 -> viewer = A_2(ViewerTypenameAdapter, true).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws a NullPointerException when the response lacks viewer.
        return SignInAnonymouslyMutation.SignInAnonymouslyPayload(viewer!!,)
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: SignInAnonymouslyMutation.SignInAnonymouslyPayload,) {
        writer.v("viewer",)
        val viewerAdapter: b_2<SignInAnonymouslyMutation.SignInAnonymouslyViewer> = ViewerTypenameAdapter
        // Buffer the object into a map first unless the writer already is a map writer
        if (writer !is h_2) {
            val bufferWriter = h_2()
            bufferWriter.c()
            viewerAdapter.a(bufferWriter, customScalarAdapters, value.viewer,)
            bufferWriter.b()
            // e() is forced non-null only after bufferWriter has been opened, filled and closed by
            // the calls above.
            val buffered = bufferWriter.e()!!
            J_2.r(writer, buffered)
        } else {
            writer.c()
            viewerAdapter.a(writer, customScalarAdapters, value.viewer,)
            writer.b()
        }
    }
}
