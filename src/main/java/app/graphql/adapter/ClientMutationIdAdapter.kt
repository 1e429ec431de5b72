/*
 * Converts the googlePlayBillingSnapshot result object to and from JSON. The object holds only an
 * optional clientMutationId string. SnapshotAdapter wraps this adapter with obj().nullable(), so
 * the object braces and a null result are handled there, and these methods see only the field.
 */
package app.graphql.adapter

import app.graphql.operations.GooglePlayBillingSnapshotMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClientMutationIdAdapter : Adapter<GooglePlayBillingSnapshotMutation.GooglePlayBillingSnapshot> {
  val keys = listOf(
    "clientMutationId",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GooglePlayBillingSnapshotMutation.GooglePlayBillingSnapshot {
    // Stays null when the key is absent and also when it holds JSON null. The constructor below
    // takes either case.
    var clientMutationId: String? = null
    while (true) {
      when (reader.selectName(keys)) {
        0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    return GooglePlayBillingSnapshotMutation.GooglePlayBillingSnapshot(clientMutationId = clientMutationId)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GooglePlayBillingSnapshotMutation.GooglePlayBillingSnapshot
  ) {
    // The name is always written, so a null id comes out as an explicit JSON null rather than a
    // missing key.
    writer.name("clientMutationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
  }
}
