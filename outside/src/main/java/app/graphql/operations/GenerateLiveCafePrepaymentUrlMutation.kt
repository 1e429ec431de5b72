package app.graphql.operations

import A3.A_2
import A3.B_2
import A3.d_2
import A3.o_2
import A3.y_2
import E3.f_2
import app.graphql.adapter.PrepaymentUrlMutationAdapter
import java.time.OffsetDateTime

data class GenerateLiveCafePrepaymentUrlMutation(
    val reservationUniqueId: String,
) : y_2<GenerateLiveCafePrepaymentUrlMutation.Data> {
    override fun c(): String =
        "08fec494c5988b0dc745615526a3e0bc91aedde2da1fbd5558bce82e2fa09544"

    override fun d(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun a(writer: f_2, customScalarAdapters: o_2) {
        writer.v("reservationUniqueId")
        // reservationUniqueId is written under the same key as $reservationUniqueId in
        // OPERATION_DOCUMENT. Renaming one without the other breaks the request.
        d_2.a.a(writer, customScalarAdapters, reservationUniqueId)
    }

    override fun b(): A_2<Data> {
        return A_2(PrepaymentUrlMutationAdapter, false)
    }

    companion object {
        /**
         * The $ signs are escaped so Kotlin keeps them as GraphQL variable markers instead of
         * interpolating them.
         */
        const val OPERATION_DOCUMENT: String = "mutation GenerateLiveCafePrepaymentUrl(\$reservationUniqueId: String!) { generateLiveCafePrepaymentUrl(input: { reservationUniqueId: \$reservationUniqueId } ) { url liveCafeOrder { id paidAt } } }"

        const val OPERATION_NAME: String = "GenerateLiveCafePrepaymentUrl"
    }

    /**
     * Only the top-level field may be null. Inside it, url and liveCafeOrder are always present,
     * while paidAt may be null.
     */
    data class Data(
        val generateLiveCafePrepaymentUrl: GenerateLiveCafePrepaymentUrl?,
    ) : B_2.a_2

    data class GenerateLiveCafePrepaymentUrl(
        val url: String,
        val liveCafeOrder: LiveCafeOrder,
    )

    data class LiveCafeOrder(
        val id: String,
        val paidAt: OffsetDateTime?,
    )
}
