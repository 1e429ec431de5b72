package app.graphql.adapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.TopPageQuery

/**
 * LotteryEpisode holds three named fields plus the EpisodeFields fragment, all read from one
 * object.
 */
object TeachersProgramAdapter : A3.b_2<TopPageQuery.LotteryEpisode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "teachers",
        "program",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): TopPageQuery.LotteryEpisode {
        var __typename: String? = null
        var teachers: List<TopPageQuery.LotteryTeacher>? = null
        var program: TopPageQuery.LotteryProgram? = null
        var _episodeFields: EpisodeFields? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> __typename = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    // teacherAdapter is built once and reused for every element.
                    val teacherAdapter = A3.A_2(LotteryTeacherListAdapter, true)
                    reader.w()
                    val list = ArrayList<TopPageQuery.LotteryTeacher>()
                    // Elements are collected until reader.hasNext() is false. An empty array gives
                    // an empty list, so teachers is null only when the field is missing.
                    while (reader.hasNext()) {
                        list.add(teacherAdapter.b(reader, customScalarAdapters))
                    }
                    reader.t()
                    teachers = list
                }
                2 -> program = A3.A_2(LotteryProgramAdapter, true).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind to read the fragment's fields from the same object
        reader.s()
        _episodeFields = EpisodeFieldsAdapter.read(reader, customScalarAdapters)

        // Each !! throws NullPointerException when its field never appeared. episodeFields is
        // passed through as the fragment reader returned it.
        return TopPageQuery.LotteryEpisode(
          __typename = __typename!!,
          teachers = teachers!!,
          program = program!!,
          episodeFields = _episodeFields
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: TopPageQuery.LotteryEpisode) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.__typename)

        writer.v("teachers")
        writer.w()
        for (teacher in value.teachers) {
            // Objects are buffered through a map writer unless the writer already is one
            if (writer !is E3.h_2) {
                val mapWriter = E3.h_2()
                mapWriter.c()
                LotteryTeacherListAdapter.a(mapWriter, customScalarAdapters, teacher)
                mapWriter.b()
                df.J_2.r(writer, mapWriter.e()!!)
                // continue skips the direct write below, so each teacher is written exactly once.
                continue
            }
            writer.c()
            LotteryTeacherListAdapter.a(writer, customScalarAdapters, teacher)
            writer.b()
        }
        writer.t()

        writer.v("program")
        // program takes the same two paths as each teacher, depending on the writer's type.
        if (writer !is E3.h_2) {
            val mapWriter = E3.h_2()
            mapWriter.c()
            LotteryProgramAdapter.a(mapWriter, customScalarAdapters, value.program)
            mapWriter.b()
            df.J_2.r(writer, mapWriter.e()!!)
        } else {
            writer.c()
            LotteryProgramAdapter.a(writer, customScalarAdapters, value.program)
            writer.b()
        }

        // Fragment fields go last, matching the read, which handles them after the named fields.
        EpisodeFieldsAdapter.write(writer, customScalarAdapters, value.episodeFields)
    }
}
