package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import E3.h_2
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.ShopPageQuery
import df.J_2

/**
 * Converts a RecipeCardEpisode to and from one response object. The episode fields fragment shares
 * that object with the three listed fields.
 */
object ProgramTeachersAdapter : b_2<ShopPageQuery.RecipeCardEpisode> {
    /**
     * Each name's position here is its branch number in b, so reordering names means renumbering
     * the when branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "program", "teachers")

    override fun a(writer: f_2, ca: o_2, value: ShopPageQuery.RecipeCardEpisode) {
        writer.v("__typename"); d_2.a.a(writer, ca, value.typename)
        writer.v("program")
        writer.c()
        IdAdapter2.a(writer, ca, value.program)
        writer.b()
        writer.v("teachers")
        writer.w()
        for (teacher in value.teachers) {
            if (writer !is h_2) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = h_2()
                buffer.c()
                TypenameEntryAdapter2.a(buffer, ca, teacher)
                buffer.b()
                J_2.r(writer, buffer.e()!!)
            } else {
                writer.c()
                TypenameEntryAdapter2.a(writer, ca, teacher)
                writer.b()
            }
        }
        writer.t()
        // The fragment's fields are written into the same object, after program and teachers.
        EpisodeFieldsAdapter.write(writer, ca, value.episodeFields)
    }

    override fun b(reader: e_2, ca: o_2): ShopPageQuery.RecipeCardEpisode {
        var typename: String? = null
        var program: ShopPageQuery.RecipeCardProgram? = null
        var teachers: List<ShopPageQuery.RecipeCardTeacher>? = null
        // Fields may come in any order. The loop ends at the first lookup result other than 0 to
        // 2, and a repeated name overwrites the earlier value.
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, ca)
                1 -> program = A_2(IdAdapter2, false).b(reader, ca)
                2 -> {
                    val teacherAdapter = A_2(TypenameEntryAdapter2, true)
                    reader.w()
                    teachers = ArrayList()
                    while (reader.hasNext()) {
                        teachers.add(teacherAdapter.b(reader, ca))
                    }
                    reader.t()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.s()
        val episodeFields = EpisodeFieldsAdapter.read(reader, ca)
        // A missing typename, program or teachers fails here with a NullPointerException rather
        // than a default. An empty teachers array gives an empty list.
        return ShopPageQuery.RecipeCardEpisode(typename!!, program!!, teachers!!, episodeFields)
    }
}
