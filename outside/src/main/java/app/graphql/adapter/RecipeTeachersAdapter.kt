package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.CategoryQuery

object RecipeTeachersAdapter : A3.b_2<CategoryQuery.ProgramWithTeachers> {

    /**
     * Writes __typename, then teachers, then latestRecipes, then the program fragment's fields,
     * all into the same object.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  CategoryQuery.ProgramWithTeachers) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        writer.v("teachers")
        val teacherAdapter = A3.A_2(ContentAdapter, true)
        // Each list is written element by element between w() and t(). An empty list writes no
        // elements but still emits that pair.
        writer.w()
        for (teacher in value.teachers) {
            teacherAdapter.a(writer, customScalarAdapters, teacher)
        }
        writer.t()
        writer.v("latestRecipes")
        val latestRecipeAdapter = A3.A_2(LatestRecipeAdapter, true)
        writer.w()
        for (latestRecipe in value.latestRecipes) {
            latestRecipeAdapter.a(writer, customScalarAdapters, latestRecipe)
        }
        writer.t()
        ProgramFieldsAdapter.run { toJson(writer, customScalarAdapters, value.programFields) }
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CategoryQuery.ProgramWithTeachers {
        var typename = null as? kotlin.String
        var teachers = null as? kotlin.collections.List<CategoryQuery.TeacherItem>
        var latestRecipes = null as? kotlin.collections.List<CategoryQuery.LatestRecipe>
        while(true) {
            // Indices follow RESPONSE_NAMES: 0 is __typename, 1 is teachers and 2 is
            // latestRecipes. The first other index ends the loop.
            when(reader.n1(RESPONSE_NAMES)) {
                0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    val teacherAdapter = A3.A_2(ContentAdapter, true)
                    reader.w()
                    val list = ArrayList<CategoryQuery.TeacherItem>()
                    // Elements are collected until hasNext() is false, so an empty list parses to
                    // an empty ArrayList, not null.
                    while (reader.hasNext()) {
                        list.add(teacherAdapter.b(reader, customScalarAdapters))
                    }
                    reader.t()
                    teachers = list
                }
                2 -> {
                    val latestRecipeAdapter = A3.A_2(LatestRecipeAdapter, true)
                    reader.w()
                    val list = ArrayList<CategoryQuery.LatestRecipe>()
                    while (reader.hasNext()) {
                        list.add(latestRecipeAdapter.b(reader, customScalarAdapters))
                    }
                    reader.t()
                    latestRecipes = list
                }
                else -> break
            }
        }

        val programFields = let {
            reader.s()
            ProgramFieldsAdapter.run { fromJson(reader, customScalarAdapters) }
        }
        // All three fields are required and are checked only after the fragment is read. If any
        // one is missing, IllegalStateException is thrown.
        checkNotNull(typename)
        checkNotNull(teachers)
        checkNotNull(latestRecipes)
        return CategoryQuery.ProgramWithTeachers(
            typename = typename,
            teachers = teachers,
            latestRecipes = latestRecipes,
            programFields = programFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename", "teachers", "latestRecipes")
}
