/*
 * Converts the top-level data of GenerateLiveCafePrepaymentUrlMutation, whose one field is the
 * possibly null mutation result, and hands that object to PrepaymentUrlDataAdapter. Reading takes
 * the one key and stops once selectName finds no more known names. Writing always emits the key,
 * with a JSON null when the result is null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.GenerateLiveCafePrepaymentUrlMutation

public object PrepaymentUrlMutationAdapter : Adapter<GenerateLiveCafePrepaymentUrlMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "generateLiveCafePrepaymentUrl",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLiveCafePrepaymentUrlMutation.Data {
    var generateLiveCafePrepaymentUrl: GenerateLiveCafePrepaymentUrlMutation.GenerateLiveCafePrepaymentUrl? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The result is read through an unbuffered ObjectAdapter made nullable, so a JSON null
        // result is accepted.
        0 -> generateLiveCafePrepaymentUrl = ObjectAdapter(PrepaymentUrlDataAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null result gives Data with a null field. Only the nested url and liveCafeOrder
    // are enforced, inside PrepaymentUrlDataAdapter.
    return GenerateLiveCafePrepaymentUrlMutation.Data(
      generateLiveCafePrepaymentUrl = generateLiveCafePrepaymentUrl,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GenerateLiveCafePrepaymentUrlMutation.Data) {
    writer.name("generateLiveCafePrepaymentUrl")
    ObjectAdapter(PrepaymentUrlDataAdapter, false).nullable().toJson(writer, customScalarAdapters, value.generateLiveCafePrepaymentUrl)
  }
}
