/*
 * Converts the generateLiveCafePrepaymentUrl result of GenerateLiveCafePrepaymentUrlMutation. It
 * holds a url of a custom scalar type and a required liveCafeOrder object, which IdPaidAtAdapter
 * reads and writes. Both fields are required when read back. The url adapter is looked up at each
 * call from customScalarAdapters, so the scalar's mapping comes from that registry and not from
 * this object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.UrlTypes
import app.graphql.operations.GenerateLiveCafePrepaymentUrlMutation

public object PrepaymentUrlDataAdapter :
    Adapter<GenerateLiveCafePrepaymentUrlMutation.GenerateLiveCafePrepaymentUrl> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "url",
    "liveCafeOrder",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLiveCafePrepaymentUrlMutation.GenerateLiveCafePrepaymentUrl {
    var url: String? = null
    var liveCafeOrder: GenerateLiveCafePrepaymentUrlMutation.LiveCafeOrder? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter for UrlTypes.url comes from the registry passed in and is asked to produce a
        // String.
        0 -> url = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
        // liveCafeOrder uses an unbuffered ObjectAdapter and is not nullable, so it must be a JSON
        // object.
        1 -> liveCafeOrder = ObjectAdapter(IdPaidAtAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required, so a missing url or liveCafeOrder key throws at its !!.
    return GenerateLiveCafePrepaymentUrlMutation.GenerateLiveCafePrepaymentUrl(
      url = url!!,
      liveCafeOrder = liveCafeOrder!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GenerateLiveCafePrepaymentUrlMutation.GenerateLiveCafePrepaymentUrl) {
    writer.name("url")
    customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.url)
    writer.name("liveCafeOrder")
    // The object is opened here because IdPaidAtAdapter writes only the fields inside it.
    writer.beginObject()
    IdPaidAtAdapter.toJson(writer, customScalarAdapters, value.liveCafeOrder)
    writer.endObject()
  }
}
