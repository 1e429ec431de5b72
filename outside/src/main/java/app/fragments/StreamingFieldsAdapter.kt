package app.fragments

import app.model.StreamingKind
import app.model.UrlTypes
import app.network.adapter.Adapter
import app.network.adapter.Adapters
import app.network.adapter.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

object StreamingFieldsAdapter : Adapter<ArchiveStreamingFields> {
    override fun decode(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ArchiveStreamingFields {
      var id: String? = null
      var streamingType: StreamingKind? = null
      var streamingUrl: String? = null
      while(true) {
        // Each index is a position in RESPONSE_NAMES, and any other result ends the loop. A
        // repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.string.decode(reader, customScalarAdapters)
          1 -> {
            // A null string throws here instead of falling back to UNKNOWN__.
            val rawValue = reader.nextString()!!
            // Unrecognised raw values map to UNKNOWN__
            streamingType = StreamingKind.values().firstOrNull { it.rawValue == rawValue } ?: StreamingKind.UNKNOWN__
          }
          2 -> streamingUrl = Adapters.toAdapter<String>(customScalarAdapters.adapterFor(UrlTypes.url)).decode(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id or streamingType throws here, while streamingUrl may stay null.
      return ArchiveStreamingFields(
        id = id!!,
        streamingType = streamingType!!,
        streamingUrl = streamingUrl
      )
    }

    override fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveStreamingFields) {
      writer.name("id")
      Adapters.string.encode(writer, customScalarAdapters, value.id)
      writer.name("streamingType")
      // UNKNOWN__ writes its own rawValue, so an unrecognised input string is not written back.
      writer.value(value.streamingType.rawValue)
      writer.name("streamingUrl")
      Adapters.toAdapter<String>(customScalarAdapters.adapterFor(UrlTypes.url)).encode(writer, customScalarAdapters, value.streamingUrl)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "streamingType", "streamingUrl")
  }
