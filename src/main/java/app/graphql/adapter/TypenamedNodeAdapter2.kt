/*
 * Converts the viewer object ProgramDetailQuery.Viewer between JSON and Kotlin. The fromJson
 * method reads __typename first and then hands the same object to UserFieldsAdapter for the user
 * fragment, after rewinding. The toJson method writes __typename and then the user fields into one
 * object that the caller opens.
 */
package app.graphql.adapter

import app.fragments.UserFieldsAdapter
import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedNodeAdapter2 : Adapter<ProgramDetailQuery.Viewer> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProgramDetailQuery.Viewer {
        var typename: String? = null

        while (true) {
            // Only __typename is taken in the first pass; any other result from selectName ends
            // it.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fragment fields are read from the start of the object again
        reader.rewind()
        // UserFieldsAdapter parses every key of the object into the user fragment, including
        // __typename if it reads it.
        val userFields = UserFieldsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes !! throw, so the field is required.
        return ProgramDetailQuery.Viewer(typename!!, userFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgramDetailQuery.Viewer,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // User fields follow __typename inside the same object; no braces are written here.
        UserFieldsAdapter.toJson(writer, customScalarAdapters, value.userFields)
    }
}
