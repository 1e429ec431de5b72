/*
 * Maps ProgramDetailQuery.Node6 between JSON and Kotlin. __typename, maximumQuantity and an
 * optional preferredImageUrl are read field by field, then the reader rewinds and ArchiveAdapter
 * parses the same object into specialShopProductFields. Serialization writes the three fields in
 * that order and lets ArchiveAdapter append its own fields to the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragments.ArchiveAdapter
import app.graphql.operations.ProgramDetailQuery

object ProductQuantityAdapter : Adapter<ProgramDetailQuery.Node6> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node6 {
    var __typename: String? = null
    var maximumQuantity: Int? = null
    var preferredImageUrl: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> maximumQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts JSON null, so preferredImageUrl may end up null; it also
        // stays null if the field is absent.
        2 -> preferredImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // ArchiveAdapter must start at the beginning of the object, because the loop above has already
    // moved past the fields it handled.
    reader.rewind()
    val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)

    // __typename and maximumQuantity are required; if either is missing, !! throws
    // NullPointerException.
    return ProgramDetailQuery.Node6(
        __typename = __typename!!,
        maximumQuantity = maximumQuantity!!,
        preferredImageUrl = preferredImageUrl,
        specialShopProductFields = specialShopProductFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node6) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("maximumQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.maximumQuantity)

    writer.name("preferredImageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.preferredImageUrl)

    ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
  }

  /**
   * The indices match the when branches above: for example, preferredImageUrl is at index 2 and is
   * read by branch 2.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "maximumQuantity", "preferredImageUrl")
}
