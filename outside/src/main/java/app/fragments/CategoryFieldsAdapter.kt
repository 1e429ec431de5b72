package app.fragments

import app.network.adapter.Adapter
import app.network.adapter.Adapters
import app.network.adapter.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

/**
 * データの型変換器。
 */
object CategoryFieldsAdapter : Adapter<CategoryFields> {
    override fun decode(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CategoryFields {
      var id: String? = null
      var name: String? = null
      var sortNo: Int? = null
      while(true) {
        // Indices are positions in RESPONSE_NAMES, and any other result ends the loop. A repeated
        // key keeps the last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.string.decode(reader, customScalarAdapters)
          1 -> name = Adapters.string.decode(reader, customScalarAdapters)
          2 -> sortNo = Adapters.int.decode(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and a missing one throws here.
      return CategoryFields(
        id = id!!,
        name = name!!,
        sortNo = sortNo!!
      )
    }

    override fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryFields) {
      writer.name("id")
      Adapters.string.encode(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.string.encode(writer, customScalarAdapters, value.name)
      writer.name("sortNo")
      Adapters.int.encode(writer, customScalarAdapters, value.sortNo)
    }

    /**
     * Any reordering of this list must be matched in the decode branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "sortNo")
}
