/*
 * Converts the data object of the get-custom-token mutation to and from JSON. Its single nullable
 * field is an object handled by CustomTokenAdapter2 inside an unbuffered ObjectAdapter. Reading
 * and writing use the same one-field loop and write as the other mutation data adapters here, and
 * the caller supplies the enclosing object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.GetCustomTokenMutation

object CustomTokenAdapter : Adapter<GetCustomTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "getCustomToken",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomTokenMutation.Data {
        var getCustomToken: GetCustomTokenMutation.GetCustomToken? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the name appears twice, the later value wins, because each match overwrites
                // the local.
                0 -> getCustomToken = ObjectAdapter(CustomTokenAdapter2, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetCustomTokenMutation.Data(getCustomToken = getCustomToken,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomTokenMutation.Data) {
        writer.name("getCustomToken")
        ObjectAdapter(CustomTokenAdapter2, false).nullable().toJson(writer, customScalarAdapters, value.getCustomToken)
    }
}
