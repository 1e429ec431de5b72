package app.graphql.adapter

@JvmField
val StringAdapter: A3.b_2<String> = object : A3.b_2<String> {

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: String) {
        writer.k(value)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): String {
        // A null read becomes an empty string, so callers cannot tell null from "".
        val typename = reader.h() ?: ""
        return typename
    }
}
