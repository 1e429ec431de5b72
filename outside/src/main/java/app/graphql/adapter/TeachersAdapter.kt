package app.graphql.adapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.CategoryQuery

/**
 * ShopEpisode holds __typename and teachers plus the EpisodeFields fragment, all read from one
 * object.
 */
object TeachersAdapter : A3.b_2<CategoryQuery.ShopEpisode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "teachers",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CategoryQuery.ShopEpisode {
        var __typename: String? = null
        var teachers: List<CategoryQuery.TeacherCard>? = null
        var _episodeFields: EpisodeFields? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> __typename = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    // teacherAdapter is built once and reused for every element.
                    val teacherAdapter = A3.A_2(TeacherCardAdapter, true)
                    reader.w()
                    val list = ArrayList<CategoryQuery.TeacherCard>()
                    // Elements are collected until reader.hasNext() is false. An empty array gives
                    // an empty list, not null.
                    while (reader.hasNext()) {
                        list.add(teacherAdapter.b(reader, customScalarAdapters))
                    }
                    reader.t()
                    teachers = list
                }
                else -> break@loop
            }
        }
        // Rewind to read the fragment's fields from the same object
        reader.s()
        _episodeFields = EpisodeFieldsAdapter.read(reader, customScalarAdapters)

        // __typename!! and teachers!! throw NullPointerException when their field never appeared.
        return CategoryQuery.ShopEpisode(
          __typename = __typename!!,
          teachers = teachers!!,
          episodeFields = _episodeFields
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: CategoryQuery.ShopEpisode) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.__typename)

        writer.v("teachers")
        writer.w()
        for (teacher in value.teachers) {
            // Objects are buffered through a map writer unless the writer already is one
            if (writer !is E3.h_2) {
                val mapWriter = E3.h_2()
                mapWriter.c()
                TeacherCardAdapter.a(mapWriter, customScalarAdapters, teacher)
                mapWriter.b()
                df.J_2.r(writer, mapWriter.e()!!)
                // continue skips the direct write below, so each teacher is written once.
                continue
            }
            writer.c()
            TeacherCardAdapter.a(writer, customScalarAdapters, teacher)
            writer.b()
        }
        writer.t()

        // Fragment fields are written last, matching the read order.
        EpisodeFieldsAdapter.write(writer, customScalarAdapters, value.episodeFields)
    }
}
