/*
 * Reads and writes EpisodeClipFields as a JSON object that holds a single id key. It neither opens
 * nor closes the object, leaving that to the caller.
 */
package app.fragments

import com.apollographql.apollo3.api.StringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EpisodeClipFieldsAdapter : Adapter<EpisodeClipFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeClipFields {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no id key was seen before the loop ended, the !! throws instead of creating a clip.
      return EpisodeClipFields(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeClipFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }
