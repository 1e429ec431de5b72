/*
 * Writes a GooglePlaySnapshotReceipt as a GraphQL input object with the two string fields
 * receiptJson and signature. Reading one is not supported.
 */
package app.graphql.input

import app.model.GooglePlaySnapshotReceipt
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes one GooglePlaySnapshotReceipt input object. Input objects are only sent, never read.
 */
object GooglePlaySnapshotReceiptAdapter : Adapter<GooglePlaySnapshotReceipt> {
    /**
     * Every read throws IllegalStateException, so this adapter may only serve where a value is
     * written.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GooglePlaySnapshotReceipt =
        throw IllegalStateException("Input type used in output position")

    /**
     * Writes the two fields in fixed order into an object that the caller has opened and will
     * close.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GooglePlaySnapshotReceipt) {
        writer.name("receiptJson")
        StringAdapter.toJson(writer, customScalarAdapters, value.receiptJson)
        writer.name("signature")
        StringAdapter.toJson(writer, customScalarAdapters, value.signature)
    }
}
