/*
 * Converts ArchiveStreamingFields to and from JSON with the keys id, streamingType and
 * streamingUrl. fromJson matches each key by its position in RESPONSE_NAMES and maps the enum from
 * its raw string. It passes the URL through the custom scalar adapter registered for UrlTypes.url.
 * toJson reverses each step, writing the keys in the same order.
 */
package app.fragments

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.StringAdapter

import app.model.StreamingKind
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StreamingFieldsAdapter : Adapter<ArchiveStreamingFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveStreamingFields {
      var id: String? = null
      var streamingType: StreamingKind? = null
      var streamingUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            // Unlike the URL, streamingType cannot be a JSON null, because the !! fails on it.
            val rawValue = reader.nextString()!!
            // Unrecognised raw values map to UNKNOWN__
            streamingType = StreamingKind.values().firstOrNull { it.rawValue == rawValue } ?: StreamingKind.UNKNOWN__
          }
          // nullable() turns a JSON null into a null streamingUrl. toJson looks up the same
          // registered url adapter, so both directions convert through it.
          2 -> streamingUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and streamingType are required here. A missing streamingUrl simply stays null.
      return ArchiveStreamingFields(
        id = id!!,
        streamingType = streamingType!!,
        streamingUrl = streamingUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveStreamingFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("streamingType")
      writer.value(value.streamingType.rawValue)
      writer.name("streamingUrl")
      customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().toJson(writer, customScalarAdapters, value.streamingUrl)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "streamingType", "streamingUrl")
  }
