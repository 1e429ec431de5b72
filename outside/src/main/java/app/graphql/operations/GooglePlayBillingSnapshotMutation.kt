package app.graphql.operations

import A3.A_2
import A3.B_2
import A3.b_2
import A3.o_2
import A3.y_2
import E3.f_2
import app.graphql.adapter.SnapshotAdapter
import app.graphql.input.GooglePlaySnapshotReceiptAdapter
import app.model.GooglePlaySnapshotReceipt

data class GooglePlayBillingSnapshotMutation(
    val receipts: List<GooglePlaySnapshotReceipt>,
) : y_2<GooglePlayBillingSnapshotMutation.Data> {
    override fun c(): String =
        "658884d1570da8875ede46702a5cf8cc218c8c93534639764914d1681c1df271"

    override fun d(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun a(writer: f_2, customScalarAdapters: o_2) {
        writer.v("receipts")
        // One adapter is built before the loop and reused for every receipt.
        val receiptAdapter: b_2<GooglePlaySnapshotReceipt> = A_2(GooglePlaySnapshotReceiptAdapter, false)
        // Receipts are written as a JSON array.
        writer.w()
        // An empty list still writes an empty array, which the required list type accepts.
        // Elements are non-null, matching the inner !.
        for (receipt in receipts) {
            receiptAdapter.a(writer, customScalarAdapters, receipt)
        }
        // The array must be closed after the last receipt, even when none were written.
        writer.t()
    }

    override fun b(): A_2<Data> {
        return A_2(SnapshotAdapter, false)
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GooglePlayBillingSnapshot(\$receipts: [GooglePlaySnapshotReceipt!]!) { googlePlayBillingSnapshot(input: { receipts: \$receipts } ) { clientMutationId } }"

        const val OPERATION_NAME: String = "GooglePlayBillingSnapshot"
    }

    data class Data(
        val googlePlayBillingSnapshot: GooglePlayBillingSnapshot?,
    ) : B_2.a_2

    /**
     * clientMutationId may be null, and it is the only field returned.
     */
    data class GooglePlayBillingSnapshot(
        val clientMutationId: String?,
    )
}
