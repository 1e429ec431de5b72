/*
 * Reads and writes CategoryFields as JSON with the three keys id, name and sortNo. fromJson fills
 * local variables through the key loop, and toJson writes the keys back in that same order. The
 * reader and writer must already be positioned inside the JSON object.
 */
package app.fragments

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * データの型変換器。
 */
object CategoryFieldsAdapter : Adapter<CategoryFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryFields {
      var id: String? = null
      var name: String? = null
      var sortNo: Int? = null
      while(true) {
        // The branch index is the key's position in RESPONSE_NAMES, so for example "sortNo" gives
        // 2. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sortNo = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. A missing id, name or sortNo throws at its !! here.
      return CategoryFields(
        id = id!!,
        name = name!!,
        sortNo = sortNo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sortNo")
      IntAdapter.toJson(writer, customScalarAdapters, value.sortNo)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "sortNo")
}
