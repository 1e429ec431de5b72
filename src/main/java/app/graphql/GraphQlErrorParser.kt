/*
 * Reads the errors value of a GraphQL response from an Apollo JsonReader into a list of Error
 * objects. A JSON null gives an empty list. Otherwise each object in the array becomes one Error,
 * with message, locations, path and extensions read into their fields and any other key kept in
 * extra. The reader must sit on the value and is left just past it.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package app.graphql

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readAny


object GraphQlErrorParser {

  fun parseErrors(reader: JsonReader): List<Error> {
    if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull()
      return emptyList()
    }
    reader.beginArray()

    val errors = mutableListOf<Error>()

    while (reader.hasNext()) {
      reader.beginObject()

      // Stays empty when the object has no message key.
      var message = ""
      // Set only when extensions reads as a map; any other shape leaves it null.
      var extensions: Map<String, Any?>? = null
      var locations: MutableList<Error.Location>? = null
      var path: MutableList<Any>? = null
      var extra: MutableMap<String, Any?>? = null

      while (reader.hasNext()) {
        val name = reader.nextName()
        when (name) {
          "message" -> message = reader.nextString() ?: ""
          "extensions" -> extensions = reader.readAny() as? Map<String, Any?>
          "locations" -> {
            if (reader.peek() == JsonReader.Token.NULL) {
              reader.nextNull()
              locations = null
            } else {
              locations = mutableListOf()
              reader.beginArray()

              while (reader.hasNext()) {
                reader.beginObject()

                // Missing coordinates stay at -1
                var line = -1
                var column = -1
                while (reader.hasNext()) {
                  when (reader.nextName()) {
                    "line" -> line = reader.nextInt()
                    "column" -> column = reader.nextInt()
                    else -> reader.skipValue()
                  }
                }
                reader.endObject()

                // For example {"line":3} yields Location(3, -1).
                locations.add(Error.Location(line, column))
              }
              reader.endArray()
            }
          }
          "path" -> {
            if (reader.peek() == JsonReader.Token.NULL) {
              reader.nextNull()
              path = null
            } else {
              path = mutableListOf()
              reader.beginArray()
              while (reader.hasNext()) {
                // Numeric segments are read as Int and all others as strings, so ["hero",0,"name"]
                // keeps 0 as an Int.
                when (reader.peek()) {
                  JsonReader.Token.NUMBER,
                  JsonReader.Token.LONG -> path.add(reader.nextInt())

                  else -> path.add(reader.nextString()!!)
                }
              }
              reader.endArray()
            }
          }
          else -> {
            // Keys outside the standard error fields are kept as they are
            if (extra == null) {
              extra = mutableMapOf()
            }
            // The map is created at the first unknown key, so it stays null for errors with only
            // standard keys; a repeated key keeps its last value.
            extra!![name] = reader.readAny()
          }
        }
      }
      reader.endObject()

      errors.add(Error(message, locations, path, extensions, extra))
    }

    reader.endArray()

    return errors
  }
}
