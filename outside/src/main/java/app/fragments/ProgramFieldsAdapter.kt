package app.fragments

import app.model.UrlTypes

/**
 * Branch indices follow the order of FIELD_NAMES, so the list and the branches must be reordered
 * together.
 */
object ProgramFieldsAdapter : A3.b_2<ProgramFields> {
    @JvmField
    val FIELD_NAMES = listOf("id", "title", "description", "coverImageUrl")

    @JvmStatic
    fun fromReader(reader: E3.e_2, customScalarAdapters: A3.o_2): ProgramFields {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var coverImageUrl: String? = null
        // Any result other than 0 to 3 ends the loop, leaving unread fields null.
        loop@ while (true) {
            when (reader.n1(FIELD_NAMES)) {
                0 -> id = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> title = A3.d_2.a.b(reader, customScalarAdapters)
                2 -> description = A3.d_2.a.b(reader, customScalarAdapters)
                // coverImageUrl is read through the UrlTypes.url entry of customScalarAdapters,
                // and toJson writes it through the same entry, so both sides stay in step.
                3 -> coverImageUrl = customScalarAdapters.e<String>(UrlTypes.url).b(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // All four fields are required, and any one absent throws NullPointerException here.
        return ProgramFields(
            id = id!!,
            title = title!!,
            description = description!!,
            coverImageUrl = coverImageUrl!!
        )
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ProgramFields {
        return fromReader(reader, customScalarAdapters)
    }

    @JvmStatic
    fun toJson(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramFields) {
        writer.v("id")
        A3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.v("title")
        A3.d_2.a.a(writer, customScalarAdapters, value.title)
        writer.v("description")
        A3.d_2.a.a(writer, customScalarAdapters, value.description)
        writer.v("coverImageUrl")
        customScalarAdapters.e<String>(UrlTypes.url).a(writer, customScalarAdapters, value.coverImageUrl)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramFields) {
        toJson(writer, customScalarAdapters, value)
    }
}
