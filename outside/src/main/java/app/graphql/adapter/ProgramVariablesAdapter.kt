package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery

/**
 * Serializes the query's variables only. Reading always throws IllegalStateException, so this
 * adapter must never be used to parse.
 */
object ProgramVariablesAdapter : A3.b_2<ProgramDetailQuery> {

    @JvmStatic
    fun toJson(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramDetailQuery) {
        writer.v("programId")
        A3.d_2.a.a(writer, customScalarAdapters, value.programId)
        val cursor = value.cursor
        // The cursor is only written when it was explicitly set
        if (cursor is A3.D_2.b_2) {
            writer.v("cursor")
            A3.d_2.b(A3.d_2.i).a(writer, customScalarAdapters, cursor)
        }
        writer.v("includeOnAirEpisodes")
        // One adapter instance serves both boolean flags. They are written after programId and the
        // optional cursor.
        val booleanAdapter = A3.d_2.f
        booleanAdapter.a(writer, customScalarAdapters, value.includeOnAirEpisodes)
        writer.v("includeScheduledEpisodes")
        booleanAdapter.a(writer, customScalarAdapters, value.includeScheduledEpisodes)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramDetailQuery) {
        toJson(writer, customScalarAdapters, value)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ProgramDetailQuery {
        throw IllegalStateException()
    }
}
