package app.fragments

import app.network.adapter.Adapter
import app.network.adapter.Adapters
import app.network.adapter.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

object EpisodeClipFieldsAdapter : Adapter<EpisodeClipFields> {
    override fun decode(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): EpisodeClipFields {
      var id: String? = null
      while(true) {
        // Only index 0, which is id, is read, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.string.decode(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws here rather than yielding a null id.
      return EpisodeClipFields(
        id = id!!
      )
    }

    override fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeClipFields) {
      writer.name("id")
      Adapters.string.encode(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }
