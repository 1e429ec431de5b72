/*
 * Describes the mutation that sends a batch of Google Play receipt snapshots to the server.
 * serializeVariables writes the list under the receipts variable, encoding each element through
 * GooglePlaySnapshotReceiptAdapter, and SnapshotAdapter reads the reply. Only clientMutationId is
 * selected, so the reply carries no result data beyond that optional id.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.adapter.SnapshotAdapter
import app.graphql.input.GooglePlaySnapshotReceiptAdapter
import app.model.GooglePlaySnapshotReceipt

data class GooglePlayBillingSnapshotMutation(
    val receipts: List<GooglePlaySnapshotReceipt>,
) : Mutation<GooglePlayBillingSnapshotMutation.Data> {
    override fun id(): String =
        "658884d1570da8875ede46702a5cf8cc218c8c93534639764914d1681c1df271"

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("receipts")
        // A fresh wrapper is built on each call; it is used only inside this method to write every
        // element of the list.
        val receiptAdapter: Adapter<GooglePlaySnapshotReceipt> = ObjectAdapter(GooglePlaySnapshotReceiptAdapter, false)
        // Receipts are written as a JSON array.
        writer.beginArray()
        // An empty list still yields an empty array, which satisfies the non-null list type
        // [GooglePlaySnapshotReceipt!]! in the document.
        for (receipt in receipts) {
            // The list's element type is non-nullable, matching the non-null element type in the
            // document, so no null receipt can be written.
            receiptAdapter.toJson(writer, customScalarAdapters, receipt)
        }
        writer.endArray()
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(SnapshotAdapter, false)
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GooglePlayBillingSnapshot(\$receipts: [GooglePlaySnapshotReceipt!]!) { googlePlayBillingSnapshot(input: { receipts: \$receipts } ) { clientMutationId } }"

        const val OPERATION_NAME: String = "GooglePlayBillingSnapshot"
    }

    data class Data(
        val googlePlayBillingSnapshot: GooglePlayBillingSnapshot?,
    ) : Mutation.Data

    data class GooglePlayBillingSnapshot(
        val clientMutationId: String?,
    )
}
