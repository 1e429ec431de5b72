/*
 * Decodes and encodes InitializeConfigEntity by handing each of its two nested objects to the
 * adapter Moshi supplies for that type. Both keys must be present and non-null, and an error
 * inside a nested adapter propagates out of fromJson.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitializeConfigEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitializeConfigEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("support_version",
      "terms_of_service")

  /**
   * Both nested adapters are looked up once here and reused for every read and write.
   */
  private val supportVersionEntityAdapter: JsonAdapter<SupportVersionEntity> =
      moshi.adapter(SupportVersionEntity::class.java, emptySet(), "supportVersionEntity")

  private val termsOfServiceEntityAdapter: JsonAdapter<TermsOfServiceEntity> =
      moshi.adapter(TermsOfServiceEntity::class.java, emptySet(), "termsOfServiceEntity")

  override fun toString(): String = "GeneratedJsonAdapter(InitializeConfigEntity)"

  override fun fromJson(reader: JsonReader): InitializeConfigEntity? {
    var supportVersionEntity: SupportVersionEntity? = null
    var termsOfServiceEntity: TermsOfServiceEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the nested adapter throws, naming both the Kotlin property and the JSON key.
        0 -> supportVersionEntity = supportVersionEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("supportVersionEntity", "support_version", reader)
        1 -> termsOfServiceEntity = termsOfServiceEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("termsOfServiceEntity", "terms_of_service", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed whole, including any nested objects, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, so an object lacking terms_of_service is fully read before it
    // fails.
    return InitializeConfigEntity(
        supportVersionEntity = supportVersionEntity ?:
            throw Util.missingProperty("supportVersionEntity", "support_version", reader),
        termsOfServiceEntity = termsOfServiceEntity ?:
            throw Util.missingProperty("termsOfServiceEntity", "terms_of_service", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitializeConfigEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes support_version before terms_of_service, matching the options order.
    writer.beginObject()
    writer.name("support_version")
    supportVersionEntityAdapter.toJson(writer, value_.supportVersionEntity)
    writer.name("terms_of_service")
    termsOfServiceEntityAdapter.toJson(writer, value_.termsOfServiceEntity)
    writer.endObject()
  }
}
