package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import E3.h_2
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.CategoryQuery
import df.J_2

/**
 * Converts a ConvertingArchiveEpisode, with teachers before program, plus the shared episode
 * fields fragment.
 */
object TeachersProgramAdapter2 : b_2<CategoryQuery.ConvertingArchiveEpisode> {
    /**
     * Positions here are the when branch numbers in b, so 1 is teachers and 2 is program.
     */
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program")

    override fun a(writer: f_2, ca: o_2, value: CategoryQuery.ConvertingArchiveEpisode) {
        writer.v("__typename"); d_2.a.a(writer, ca, value.typename)
        writer.v("teachers")
        writer.w()
        for (teacher in value.teachers) {
            if (writer !is h_2) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = h_2()
                buffer.c()
                TypenameFragmentAdapter.a(buffer, ca, teacher)
                buffer.b()
                J_2.r(writer, buffer.e()!!)
            } else {
                writer.c()
                TypenameFragmentAdapter.a(writer, ca, teacher)
                writer.b()
            }
        }
        writer.t()
        writer.v("program")
        // The single program object takes the same choice between buffering and writing directly
        // as each teacher entry.
        if (writer !is h_2) {
            val buffer = h_2()
            buffer.c()
            SecondaryItemAdapter.a(buffer, ca, value.program)
            buffer.b()
            J_2.r(writer, buffer.e()!!)
        } else {
            writer.c()
            SecondaryItemAdapter.a(writer, ca, value.program)
            writer.b()
        }
        EpisodeFieldsAdapter.write(writer, ca, value.episodeFields)
    }

    override fun b(reader: e_2, ca: o_2): CategoryQuery.ConvertingArchiveEpisode {
        var typename: String? = null
        var teachers: List<CategoryQuery.Teacher2>? = null
        var program: CategoryQuery.Program2? = null
        // Fields are matched by name, not by arrival order. Any unlisted result stops the loop.
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, ca)
                1 -> {
                    val teacherAdapter = A_2(TypenameFragmentAdapter, true)
                    reader.w()
                    // A fresh list is made each time the name appears, so a repeated teachers
                    // array replaces the earlier one.
                    teachers = ArrayList()
                    while (reader.hasNext()) {
                        teachers.add(teacherAdapter.b(reader, ca))
                    }
                    reader.t()
                }
                2 -> program = A_2(SecondaryItemAdapter, true).b(reader, ca)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.s()
        val episodeFields = EpisodeFieldsAdapter.read(reader, ca)
        // A missing typename, teachers or program throws here. No default is substituted.
        return CategoryQuery.ConvertingArchiveEpisode(
            typename!!, teachers!!, program!!, episodeFields
        )
    }
}
