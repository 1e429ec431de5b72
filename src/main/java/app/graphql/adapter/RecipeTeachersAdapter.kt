/*
 * Reads and writes CategoryQuery.ProgramWithTeachers in one JSON object: __typename, two object
 * lists, and the ProgramFields fragment. The "teachers" list goes through ContentAdapter and
 * "latestRecipes" through LatestRecipeAdapter. fromJson fills the three named fields in a first
 * pass, then rewinds so ProgramFieldsAdapter can read the fragment from the same object. toJson
 * writes the named fields first and appends the fragment's fields after them, without opening the
 * object itself.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.CategoryQuery

object RecipeTeachersAdapter : Adapter<CategoryQuery.ProgramWithTeachers> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  CategoryQuery.ProgramWithTeachers) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("teachers")
        // Each element goes through an ObjectAdapter, which puts the element's own braces around
        // ContentAdapter's fields. Elements are written in list order.
        val teacherAdapter = ObjectAdapter(ContentAdapter, true)
        writer.beginArray()
        for (teacher in value.teachers) {
            teacherAdapter.toJson(writer, customScalarAdapters, teacher)
        }
        writer.endArray()
        writer.name("latestRecipes")
        val latestRecipeAdapter = ObjectAdapter(LatestRecipeAdapter, true)
        writer.beginArray()
        for (latestRecipe in value.latestRecipes) {
            latestRecipeAdapter.toJson(writer, customScalarAdapters, latestRecipe)
        }
        writer.endArray()
        ProgramFieldsAdapter.run { toJson(writer, customScalarAdapters, value.programFields) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ProgramWithTeachers {
        var typename = null as? kotlin.String
        var teachers = null as? kotlin.collections.List<CategoryQuery.TeacherItem>
        var latestRecipes = null as? kotlin.collections.List<CategoryQuery.LatestRecipe>
        while(true) {
            // Keys may arrive in any order. Each branch consumes its whole value, and a repeated
            // key replaces the earlier value.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    val teacherAdapter = ObjectAdapter(ContentAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<CategoryQuery.TeacherItem>()
                    // An empty array gives an empty list rather than null, so it passes the checks
                    // below. For example, "teachers": [] yields teachers = [].
                    while (reader.hasNext()) {
                        list.add(teacherAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    teachers = list
                }
                2 -> {
                    val latestRecipeAdapter = ObjectAdapter(LatestRecipeAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<CategoryQuery.LatestRecipe>()
                    while (reader.hasNext()) {
                        list.add(latestRecipeAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    latestRecipes = list
                }
                else -> break
            }
        }

        val programFields = let {
            // The loop has consumed the object, so rewind is needed before ProgramFieldsAdapter
            // can read its fields from the start.
            reader.rewind()
            ProgramFieldsAdapter.run { fromJson(reader, customScalarAdapters) }
        }
        checkNotNull(typename)
        // A missing "teachers" or "latestRecipes" key throws IllegalStateException, even though an
        // empty array is accepted.
        checkNotNull(teachers)
        checkNotNull(latestRecipes)
        return CategoryQuery.ProgramWithTeachers(
            __typename = typename,
            teachers = teachers,
            latestRecipes = latestRecipes,
            programFields = programFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename", "teachers", "latestRecipes")
}
