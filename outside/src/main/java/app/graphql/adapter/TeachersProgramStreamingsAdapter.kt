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
 * Converts a FreeArchiveEpisode. It has two object arrays and one single object, followed by the
 * shared episode fields fragment.
 */
object TeachersProgramStreamingsAdapter : b_2<CategoryQuery.FreeArchiveEpisode> {
    /**
     * Positions 0 to 3 here are the branch numbers in b. Adding a field means appending a name and
     * a matching branch.
     */
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program", "liveStreamings")

    override fun a(writer: f_2, ca: o_2, value: CategoryQuery.FreeArchiveEpisode) {
        writer.v("__typename"); d_2.a.a(writer, ca, value.typename)
        writer.v("teachers")
        writer.w()
        for (teacher in value.teachers) {
            if (writer !is h_2) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = h_2()
                buffer.c()
                TypenameWrapperAdapter8.a(buffer, ca, teacher)
                buffer.b()
                J_2.r(writer, buffer.e()!!)
            } else {
                writer.c()
                TypenameWrapperAdapter8.a(writer, ca, teacher)
                writer.b()
            }
        }
        writer.t()
        writer.v("program")
        // The program object is buffered or written directly, by the same test used for the array
        // entries.
        if (writer !is h_2) {
            val buffer = h_2()
            buffer.c()
            OwnerAdapter.a(buffer, ca, value.program)
            buffer.b()
            J_2.r(writer, buffer.e()!!)
        } else {
            writer.c()
            OwnerAdapter.a(writer, ca, value.program)
            writer.b()
        }
        // liveStreamings repeats the per-entry pattern used for teachers, with TypedItemAdapter
        // for each entry.
        writer.v("liveStreamings")
        writer.w()
        for (liveStreaming in value.liveStreamings) {
            if (writer !is h_2) {
                val buffer = h_2()
                buffer.c()
                TypedItemAdapter.a(buffer, ca, liveStreaming)
                buffer.b()
                J_2.r(writer, buffer.e()!!)
            } else {
                writer.c()
                TypedItemAdapter.a(writer, ca, liveStreaming)
                writer.b()
            }
        }
        writer.t()
        // The fragment fields go last, into the same object.
        EpisodeFieldsAdapter.write(writer, ca, value.episodeFields)
    }

    override fun b(reader: e_2, ca: o_2): CategoryQuery.FreeArchiveEpisode {
        var typename: String? = null
        var teachers: List<CategoryQuery.TeacherSummary>? = null
        var program: CategoryQuery.ProgramSummary? = null
        var liveStreamings: List<CategoryQuery.LiveStreaming>? = null
        // Reading stops at the first lookup result outside 0 to 3. Fields may arrive in any order.
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, ca)
                1 -> {
                    val teacherAdapter = A_2(TypenameWrapperAdapter8, true)
                    reader.w()
                    teachers = ArrayList()
                    while (reader.hasNext()) {
                        teachers.add(teacherAdapter.b(reader, ca))
                    }
                    reader.t()
                }
                2 -> program = A_2(OwnerAdapter, true).b(reader, ca)
                3 -> {
                    val liveStreamingAdapter = A_2(TypedItemAdapter, true)
                    reader.w()
                    // An empty array yields an empty list, not null, so the !! below passes.
                    liveStreamings = ArrayList()
                    while (reader.hasNext()) {
                        liveStreamings.add(liveStreamingAdapter.b(reader, ca))
                    }
                    reader.t()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.s()
        val episodeFields = EpisodeFieldsAdapter.read(reader, ca)
        // All four fields are required. Any that never appeared throws a NullPointerException
        // here.
        return CategoryQuery.FreeArchiveEpisode(
            typename!!, teachers!!, program!!, liveStreamings!!, episodeFields
        )
    }
}
