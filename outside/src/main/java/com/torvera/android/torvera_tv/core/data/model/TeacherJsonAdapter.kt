package com.torvera.android.torvera_tv.core.data.model

import uc.A_2
import uc.D_2
import uc.t_2
import uc.w_2
import vc.b_2

internal class TeacherJsonAdapter(
    moshi: D_2
) : t_2<Teacher>() {
    /**
     * Option positions 0 to 4 are the when branches in b, so keep them aligned.
     */
    private val options: w_2.a_2 = w_2.a_2.a("id", "name", "introduction",
            "profile_image_url", "icon_image_url")

    private val intAdapter: t_2<Int> = moshi.b(Int::class.javaPrimitiveType!!, emptySet(),
            "id")

    /**
     * This one adapter reads and writes all four string fields.
     */
    private val stringAdapter: t_2<String> = moshi.b(String::class.java, emptySet(), "name")

    override fun b(reader: w_2): Teacher {
        reader.e()

        var id: Int? = null
        var name: String? = null
        var introduction: String? = null
        var profileImageUrl: String? = null
        var iconImageUrl: String? = null

        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key keeps its last value.
            when (reader.U(options)) {
                -1 -> {
                    reader.W()
                    reader.j()
                }

                0 -> {
                    id = intAdapter.b(reader)
                    // A null value in the JSON fails at once via b_2.l, naming both the property
                    // and the JSON key.
                    if (id == null) {
                        throw b_2.l("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.b(reader)
                    if (name == null) {
                        throw b_2.l("name", "name", reader)
                    }
                }
                2 -> {
                    introduction = stringAdapter.b(reader)
                    if (introduction == null) {
                        throw b_2.l("introduction", "introduction", reader)
                    }
                }
                3 -> {
                    profileImageUrl = stringAdapter.b(reader)
                    if (profileImageUrl == null) {
                        throw b_2.l("profileImageUrl", "profile_image_url", reader)
                    }
                }
                4 -> {
                    iconImageUrl = stringAdapter.b(reader)
                    if (iconImageUrl == null) {
                        throw b_2.l("iconImageUrl", "icon_image_url", reader)
                    }
                }
            }
        }
        reader.u()
        // A key that never appeared fails here via b_2.f, because all five fields are required.
        return Teacher(
                id = id ?: throw b_2.f("id", "id", reader),
                name = name ?: throw b_2.f("name", "name", reader),
                introduction = introduction ?: throw b_2.f("introduction", "introduction", reader),
                profileImageUrl = profileImageUrl ?: throw b_2.f("profileImageUrl",
                        "profile_image_url", reader),
                iconImageUrl = iconImageUrl ?: throw b_2.f("iconImageUrl", "icon_image_url",
                        reader))
    }

    override fun e(writer: A_2, value: Teacher?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.I("id")
        intAdapter.e(writer, value.id)

        writer.I("name")
        stringAdapter.e(writer, value.name)

        writer.I("introduction")
        stringAdapter.e(writer, value.introduction)

        writer.I("profile_image_url")
        stringAdapter.e(writer, value.profileImageUrl)

        writer.I("icon_image_url")
        stringAdapter.e(writer, value.iconImageUrl)

        writer.E()
    }

    override fun toString(): String {
        // 29 equals the length of "GeneratedJsonAdapter(Teacher)".
        return buildString(29) { append("GeneratedJsonAdapter(Teacher)") }
    }
}
