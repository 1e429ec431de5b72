package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.GenerateLiveCafePrepaymentUrlMutation

/**
 * Root data for the mutation. Its only field is nullable, so a missing key or JSON null yields
 * Data with generateLiveCafePrepaymentUrl null instead of failing.
 */
public object PrepaymentUrlMutationAdapter : Adapter<GenerateLiveCafePrepaymentUrlMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "generateLiveCafePrepaymentUrl",
  )

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GenerateLiveCafePrepaymentUrlMutation.Data {
    var generateLiveCafePrepaymentUrl: GenerateLiveCafePrepaymentUrlMutation.GenerateLiveCafePrepaymentUrl? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An explicit JSON null is handled by the nullable wrapper before the payload adapter is
        // reached.
        0 -> generateLiveCafePrepaymentUrl = Adapters.nullable(ObjectAdapter(PrepaymentUrlDataAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GenerateLiveCafePrepaymentUrlMutation.Data(
      generateLiveCafePrepaymentUrl = generateLiveCafePrepaymentUrl,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GenerateLiveCafePrepaymentUrlMutation.Data) {
    writer.name("generateLiveCafePrepaymentUrl")
    // A null payload is written as JSON null, which fromJson reads back as null.
    Adapters.nullable(ObjectAdapter(PrepaymentUrlDataAdapter, false)).toJson(writer, customScalarAdapters, value.generateLiveCafePrepaymentUrl)
  }
}
