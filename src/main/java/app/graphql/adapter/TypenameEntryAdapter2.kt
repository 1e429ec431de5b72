/*
 * fromJson runs two passes over one teacher object: the loop keeps only "__typename", then rewind
 * returns to the object's start so TeacherFieldsAdapter parses its fields from the top. The caller
 * must therefore supply a reader that can rewind. toJson writes the typename and then the fragment
 * fields into the same open object.
 */
package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter

import app.graphql.operations.ScheduledEpisodesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * ScheduledEpisodesQuery.Teacher1 holds the typename plus a TeacherFields fragment.
 * TypenameRowAdapter and TypenameGroupAdapter follow the same pattern.
 */
object TypenameEntryAdapter2 : Adapter<ScheduledEpisodesQuery.Teacher1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Teacher1 {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the object
        reader.rewind()
        // Named arguments are evaluated in the order written, so the fragment is parsed before
        // typename!! is checked; a missing typename throws only after that parse.
        return ScheduledEpisodesQuery.Teacher1(
            teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters), __typename = typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Teacher1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
}
