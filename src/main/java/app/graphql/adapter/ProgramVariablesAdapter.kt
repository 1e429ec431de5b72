/*
 * Writes the variables of ProgramDetailQuery as JSON fields. programId and both include flags are
 * written on every call, and cursor only when it is set. Reading is not supported: fromJson always
 * throws IllegalStateException. The caller opens and closes the enclosing object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import app.graphql.operations.ProgramDetailQuery

object ProgramVariablesAdapter : Adapter<ProgramDetailQuery> {

    @JvmStatic
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery) {
        writer.name("programId")
        StringAdapter.toJson(writer, customScalarAdapters, value.programId)
        val cursor = value.cursor
        // The cursor is only written when it was explicitly set
        if (cursor is Optional.Present) {
            writer.name("cursor")
            // present() unwraps the Optional, so Optional.Present(null) writes "cursor": null,
            // while Optional.Absent leaves the key out entirely.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, cursor)
        }
        writer.name("includeOnAirEpisodes")
        val booleanAdapter = BooleanAdapter
        booleanAdapter.toJson(writer, customScalarAdapters, value.includeOnAirEpisodes)
        writer.name("includeScheduledEpisodes")
        booleanAdapter.toJson(writer, customScalarAdapters, value.includeScheduledEpisodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery) {
        serializeVariables(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery {
        throw IllegalStateException()
    }
}
