/*
 * Reads a ScheduledEpisodesQuery.Teacher by taking "__typename" on a first pass and the
 * TeacherFields fragment on a second pass from the rewound start of the object. The typename's
 * value is not checked, so every object is parsed as teacher fields. Writing reverses this: the
 * typename goes out under its key, and the fragment's fields follow inline.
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
 * ScheduledEpisodesQuery.Teacher uses the same TeacherFields fragment as RecipeCardTeacher,
 * parsed from the same object after its typename.
 */
object TypenameGroupAdapter : Adapter<ScheduledEpisodesQuery.Teacher> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Teacher {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the object
        reader.rewind()
        // teacherFields is built first, so if "__typename" is absent the fragment parse still runs
        // before typename!! throws.
        return ScheduledEpisodesQuery.Teacher(
            teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters), __typename = typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Teacher) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
}
