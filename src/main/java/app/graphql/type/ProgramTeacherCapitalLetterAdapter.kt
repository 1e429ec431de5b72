/*
 * Maps the ProgramTeacherCapitalLetter enum to and from its JSON string rawValue.
 */
package app.graphql.type

import app.model.ProgramTeacherCapitalLetter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The ProgramTeacherCapitalLetter enum as its raw value; an unknown value reads as UNKNOWN__.
 */
object ProgramTeacherCapitalLetterAdapter : Adapter<ProgramTeacherCapitalLetter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramTeacherCapitalLetter {
        // A JSON null fails here with NullPointerException; it never maps to a constant.
        val rawValue = reader.nextString()!!
        // Searches the constants in order for a matching rawValue. A string that matches none,
        // such as a value added on the server later, gives UNKNOWN__ instead of failing.
        return ProgramTeacherCapitalLetter.values().firstOrNull { it.rawValue == rawValue } ?: ProgramTeacherCapitalLetter.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramTeacherCapitalLetter) {
        // Writes the constant's rawValue as is, so a known value read and written again keeps its
        // string.
        writer.value(value.rawValue)
    }
}
