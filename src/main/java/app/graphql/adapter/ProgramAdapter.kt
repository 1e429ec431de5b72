/*
 * Reads and writes NextEpisodeQuery.Node, whose OnProgram part is present only when the object's
 * typename matches a type condition. fromJson reads "__typename" first and evaluates the condition
 * with the adapter context's variables. Only on a match does it rewind and hand the object to
 * OnProgramAdapter. toJson mirrors this by writing the fragment only when it is non-null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.NextEpisodeQuery.Node
import app.graphql.operations.NextEpisodeQuery.OnProgram

object ProgramAdapter : Adapter<Node> {

    val PROGRAM_KEYS = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Node {
        var onProgram: OnProgram? = null
        var __typename: String? = null
        while (reader.selectName(PROGRAM_KEYS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Unlike the sibling adapters, a missing typename fails here with IllegalStateException
        // before any fragment is read.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        // The fragment is only read when the type condition "Program" holds for this typename.
        val condition = possibleTypes("Program")
        val executionContext = customScalarAdapters.adapterContext
        // For example, with typename "Program", onProgram is filled. With any other typename it
        // stays null, and Node carries only the typename.
        if (condition.evaluate(executionContext.variables(), __typename, executionContext, null)) {
            reader.rewind()
            onProgram = OnProgramAdapter.fromJson(reader, customScalarAdapters)
        }
        return Node(__typename, onProgram)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val _onProgram = value.onProgram
        if (_onProgram != null) {
            OnProgramAdapter.toJson(writer, customScalarAdapters, _onProgram)
        }
    }
}
