/*
 * Converts the teachers field of an episode between JSON and LiveCafeOrderFields.Episode. fromJson
 * reads the teachers field as a list of objects through IconImageAdapter. It throws if that field
 * never appears. toJson writes the list back under the same name and leaves the surrounding object
 * braces to the caller.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object EpisodeAdapter : Adapter<LiveCafeOrderFields.Episode> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderFields.Episode {
    var teachers: List<LiveCafeOrderFields.Teacher>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> teachers = IconImageAdapter.obj().list().fromJson(reader, customScalarAdapters) as List<LiveCafeOrderFields.Teacher>
        else -> break
      }
    }
    return LiveCafeOrderFields.Episode(
            teachers = teachers!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderFields.Episode) {
    writer.name("teachers")
    IconImageAdapter.obj().list().toJson(writer, customScalarAdapters, value.teachers)
  }

  val RESPONSE_NAMES = listOf("teachers")
}
