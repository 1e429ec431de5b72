/*
 * Converts an ArchiveProgramsQuery node between JSON and Node. fromJson picks out __typename and
 * the teachers and latestRecipes lists, reading each list element as a buffered object. It then
 * rewinds and lets ProgramFieldsAdapter read the same object for the fragment. toJson mirrors
 * this, writing the three named fields first and then the fragment's fields into the same open
 * object.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.ArchiveProgramsQuery.LatestRecipe
import app.graphql.operations.ArchiveProgramsQuery.Node
import app.graphql.operations.ArchiveProgramsQuery.Teacher
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Node mixes its own fields with the ProgramFields fragment taken from the same JSON object.
 */
internal object ChefAdapter : Adapter<Node> {
    /**
     * Positions must match the when branches: 0 is __typename, 1 is teachers and 2 is
     * latestRecipes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "teachers",
        "latestRecipes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var __typename: String? = null
        var teacher: List<Teacher>? = null
        var latestRecipes: List<LatestRecipe>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each element object, so an element adapter can rewind within
                // it.
                1 -> teacher = ArchiveTeacherAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // MediaAdapter rewinds inside every recipe element, and the buffering from
                // obj(true) is what makes that possible.
                2 -> latestRecipes = MediaAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
        // All three listed keys are required. If latestRecipes is absent, for example, the !!
        // throws even though the fragment read has already succeeded.
        return Node(
            __typename = __typename!!,
            teachers = teacher!!,
            latestRecipes = latestRecipes!!,
            programFields = programFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("teachers")
        ArchiveTeacherAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
        writer.name("latestRecipes")
        MediaAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.latestRecipes)
        ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
}
