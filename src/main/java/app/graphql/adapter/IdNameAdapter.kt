/*
 * Converts SearchProgramsQuery's teacher branch, which carries two required strings, id and name.
 * They are matched by key, so they can arrive in any order, and they are written with id first.
 */
package app.graphql.adapter

import app.graphql.operations.SearchProgramsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<SearchProgramsQuery.OnTeacher> {
  val keys = listOf(
    "id",
    "name",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SearchProgramsQuery.OnTeacher {
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(keys)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // Both fields are required. A response missing either key leaves its variable null, and !!
    // throws NullPointerException.
    return SearchProgramsQuery.OnTeacher(id = id!!, name = name!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchProgramsQuery.OnTeacher
  ) {
    // The write order follows the keys list, but fromJson does not depend on that order.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
