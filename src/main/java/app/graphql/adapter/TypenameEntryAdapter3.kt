/*
 * Reads and writes TopPageQuery.Viewer as __typename plus the fields handled by UserFieldsAdapter.
 * fromJson scans the object for __typename, rewinds to its start, and passes the whole object to
 * UserFieldsAdapter.read. toJson writes __typename, then lets UserFieldsAdapter.write add to the
 * same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.UserFieldsAdapter
import app.graphql.operations.TopPageQuery

object TypenameEntryAdapter3 : Adapter<TopPageQuery.Viewer> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Viewer {
        var typename: String? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            } else {
                break
            }
        }

        // The scan stops only at the end of the object, so the reader must support rewind, as the
        // map-backed reader of a buffered ObjectAdapter does.
        reader.rewind()
        val userFields = UserFieldsAdapter.read(reader, customScalarAdapters)

        // No __typename makes typename!! throw NullPointerException.
        return TopPageQuery.Viewer(
            __typename = typename!!,
            userFields = userFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Viewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserFieldsAdapter.write(writer, customScalarAdapters, value.userFields)
    }
}
