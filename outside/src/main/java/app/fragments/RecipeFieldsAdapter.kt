package app.fragments

/**
 * Branch indices follow the order of FIELD_NAMES, so the list and the when branches must change
 * together.
 */
object RecipeFieldsAdapter : A3.b_2<RecipeFields> {
    @JvmField
    val FIELD_NAMES = listOf("id", "name", "description")

    @JvmStatic
    fun fromReader(reader: E3.e_2, customScalarAdapters: A3.o_2): RecipeFields {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        // Any result other than 0 to 2 ends the loop, and unread fields stay null.
        loop@ while (true) {
            when (reader.n1(FIELD_NAMES)) {
                0 -> id = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> name = A3.d_2.a.b(reader, customScalarAdapters)
                2 -> description = A3.d_2.a.b(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // All three fields are required, and an absent one throws NullPointerException at !!.
        return RecipeFields(
            id = id!!,
            name = name!!,
            description = description!!
        )
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): RecipeFields {
        return fromReader(reader, customScalarAdapters)
    }

    @JvmStatic
    fun toJson(writer: E3.f_2, customScalarAdapters: A3.o_2, value: RecipeFields) {
        writer.v("id")
        A3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.v("name")
        A3.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.v("description")
        A3.d_2.a.a(writer, customScalarAdapters, value.description)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: RecipeFields) {
        toJson(writer, customScalarAdapters, value)
    }
}
