/*
 * Converts the data of GooglePlayBillingSnapshotMutation, whose one field
 * googlePlayBillingSnapshot is an optional object. The object itself goes to
 * ClientMutationIdAdapter wrapped with two layers: obj() adds the braces, and nullable() maps JSON
 * null to and from a null field.
 */
package app.graphql.adapter

import app.graphql.operations.GooglePlayBillingSnapshotMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SnapshotAdapter : Adapter<GooglePlayBillingSnapshotMutation.Data> {
  val keys = listOf(
    "googlePlayBillingSnapshot",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GooglePlayBillingSnapshotMutation.Data {
    var googlePlayBillingSnapshot: GooglePlayBillingSnapshotMutation.GooglePlayBillingSnapshot? = null
    while (true) {
      val index = reader.selectName(keys)
      when (index) {
        // A missing key leaves the field null, the same as a JSON null, and no !! check follows.
        0 -> googlePlayBillingSnapshot = ClientMutationIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GooglePlayBillingSnapshotMutation.Data(
      googlePlayBillingSnapshot = googlePlayBillingSnapshot,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GooglePlayBillingSnapshotMutation.Data
  ) {
    writer.name("googlePlayBillingSnapshot")
    // When the snapshot is null, nullable() writes JSON null instead of calling
    // ClientMutationIdAdapter.
    ClientMutationIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.googlePlayBillingSnapshot)
  }
}
