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
 * Converts a WithEpisodeEpisode, using program then teachers like the recipe card variant but with
 * different element adapters.
 */
object ProgramTeachersSecondaryAdapter : b_2<ShopPageQuery.WithEpisodeEpisode> {
    /**
     * The name positions match the when branches: 1 is program and 2 is teachers.
     */
    val RESPONSE_NAMES = listOf("__typename", "program", "teachers")

    override fun a(writer: f_2, ca: o_2, value: ShopPageQuery.WithEpisodeEpisode) {
        writer.v("__typename"); d_2.a.a(writer, ca, value.typename)
        writer.v("program")
        // program is always written as a direct object here, with no buffering branch.
        writer.c()
        IdAdapter3.a(writer, ca, value.program)
        writer.b()
        writer.v("teachers")
        writer.w()
        for (teacher in value.teachers) {
            if (writer !is h_2) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = h_2()
                buffer.c()
                TypenameGroupAdapter.a(buffer, ca, teacher)
                buffer.b()
                J_2.r(writer, buffer.e()!!)
            } else {
                writer.c()
                TypenameGroupAdapter.a(writer, ca, teacher)
                writer.b()
            }
        }
        writer.t()
        // The fragment fields are written last, into the same object.
        EpisodeFieldsAdapter.write(writer, ca, value.episodeFields)
    }

    override fun b(reader: e_2, ca: o_2): ShopPageQuery.WithEpisodeEpisode {
        var typename: String? = null
        var program: ShopPageQuery.Program2? = null
        var teachers: List<ShopPageQuery.Teacher2>? = null
        while (true) {
            // Names may arrive in any order. The loop stops at the first result outside 0 to 2.
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, ca)
                1 -> program = A_2(IdAdapter3, false).b(reader, ca)
                2 -> {
                    val teacherAdapter = A_2(TypenameGroupAdapter, true)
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
        // A missing typename, program or teachers throws here. An empty teachers array gives an
        // empty list.
        return ShopPageQuery.WithEpisodeEpisode(
            typename!!, program!!, teachers!!, episodeFields
        )
    }
}
