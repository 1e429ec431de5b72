package app.graphql

import A3.t_2
import E3.a_2
import E3.e_2

object GraphQlErrorParser {

  /**
   * Reads a GraphQL errors array into a list in input order. A JSON null in place of the array
   * yields an empty list.
   */
  fun parseErrors(reader: e_2): List<t_2> {
    if (reader.peek() == e_2.a_2.NULL) {
      reader.E0()
      return emptyList()
    }
    reader.w()

    val errors = mutableListOf<t_2>()

    while (reader.hasNext()) {
      reader.c()

      // A missing or null message becomes an empty string, so every error carries a message.
      var message = ""
      var extensions: Map<String, Any?>? = null
      var locations: MutableList<t_2.a_2>? = null
      var path: MutableList<Any>? = null
      var extra: MutableMap<String, Any?>? = null

      while (reader.hasNext()) {
        val name = reader.p()
        when (name) {
          "message" -> message = reader.h() ?: ""
          "extensions" -> extensions = a_2.a(reader) as? Map<String, Any?>
          "locations" -> {
            if (reader.peek() == e_2.a_2.NULL) {
              reader.E0()
              // An explicit null leaves locations null, the same as when the key is absent.
              locations = null
            } else {
              locations = mutableListOf()
              reader.w()

              while (reader.hasNext()) {
                reader.c()

                // Missing coordinates stay at -1
                var line = -1
                // A location with neither key still produces an entry, as (-1, -1).
                var column = -1
                while (reader.hasNext()) {
                  when (reader.p()) {
                    "line" -> line = reader.J0()
                    "column" -> column = reader.J0()
                    else -> reader.j()
                  }
                }
                reader.b()

                locations.add(t_2.a_2(line, column))
              }
              reader.t()
            }
          }
          "path" -> {
            if (reader.peek() == e_2.a_2.NULL) {
              reader.E0()
              path = null
            } else {
              path = mutableListOf()
              reader.w()
              while (reader.hasNext()) {
                // Numeric path segments are stored as Int; every other token must be a non-null
                // string.
                when (reader.peek()) {
                  e_2.a_2.NUMBER,
                  e_2.a_2.LONG -> path.add(reader.J0())

                  else -> path.add(reader.h()!!)
                }
              }
              reader.t()
            }
          }
          else -> {
            // Keys outside the standard error fields are kept as they are
            if (extra == null) {
              // Created only on the first unknown key, so an error with no extra keys passes null
              // here.
              extra = mutableMapOf()
            }
            extra!![name] = a_2.a(reader)
          }
        }
      }
      reader.b()

      errors.add(t_2(message, locations, path, extensions, extra))
    }

    reader.t()

    return errors
  }
}
