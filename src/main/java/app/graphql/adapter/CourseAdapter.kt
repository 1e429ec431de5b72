/*
 * Maps the Program fields of SearchProgramsQuery (id, title, coverImageUrl, teachers) to OnProgram
 * and back. fromJson and toJson only forward to readFields and writeFields, which are public so
 * that a wrapping adapter can read or write these fields inside an object it has already opened.
 * coverImageUrl goes through the custom scalar adapter for UrlTypes.url, and each teacher goes
 * through a buffered ObjectAdapter around TypenameFieldAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.SearchProgramsQuery
import app.model.UrlTypes

object CourseAdapter : Adapter<SearchProgramsQuery.OnProgram> {
  /**
   * The order matters because selectName's index picks the when branch below: 0 is id and 3 is
   * teachers.
   */
  val RESPONSE_NAMES = listOf("id", "title", "coverImageUrl", "teachers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProgramsQuery.OnProgram {
    return readFields(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProgramsQuery.OnProgram) {
    writeFields(writer, customScalarAdapters, value)
  }

  /**
   * Fields may arrive in any order. Each one is stored when its name is seen, and the loop stops
   * once selectName returns a value outside the listed indices.
   */
  fun readFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProgramsQuery.OnProgram {
    var _id: String? = null
    var _title: String? = null
    var _coverImageUrl: String? = null
    var _teachers: MutableList<SearchProgramsQuery.Teacher>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        // The scalar adapter is looked up from customScalarAdapters by UrlTypes.url each time this
        // field is read.
        2 -> _coverImageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
        3 -> {
          // With buffered set to true, each teacher object is read from a buffered copy, so
          // TypenameFieldAdapter may rewind within it.
          val teacherAdapter = ObjectAdapter(TypenameFieldAdapter, true)
          reader.beginArray()
          val teacherList = ArrayList<SearchProgramsQuery.Teacher>()
          // The list is assigned before any element is added, so an empty JSON array gives an
          // empty list rather than null.
          _teachers = teacherList
          while (reader.hasNext()) {
            teacherList.add(teacherAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        else -> break
      }
    }
    // Each !! throws NullPointerException if that field was absent, for example a response with no
    // "teachers" key.
    return SearchProgramsQuery.OnProgram(
      id = _id!!,
      title = _title!!,
      coverImageUrl = _coverImageUrl!!,
      teachers = _teachers!!
    )
  }

  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProgramsQuery.OnProgram) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("coverImageUrl")
    customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.coverImageUrl)

    writer.name("teachers")
    val teacherAdapter = ObjectAdapter(TypenameFieldAdapter, true)
    // The array is written element by element, mirroring the hand-written array read in
    // readFields.
    writer.beginArray()
    for (teacher in value.teachers) {
      teacherAdapter.toJson(writer, customScalarAdapters, teacher)
    }
    writer.endArray()
  }
}
