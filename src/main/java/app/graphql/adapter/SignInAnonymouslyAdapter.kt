/*
 * Converts the data of SignInAnonymouslyMutation, a single optional signInAnonymously object, to
 * and from JSON. That object is handled by ViewerAdapter3 inside an unbuffered ObjectAdapter,
 * which opens and closes it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.SignInAnonymouslyMutation

object SignInAnonymouslyAdapter : Adapter<SignInAnonymouslyMutation.Data> {
    val ResponseNames = listOf("signInAnonymously")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInAnonymouslyMutation.Data {
        var signInAnonymously: SignInAnonymouslyMutation.SignInAnonymously? = null
        loop@ while (true) {
            when (reader.selectName(ResponseNames)) {
                // A JSON null or a missing field leaves signInAnonymously null, and a repeated
                // name keeps the last value.
                0 -> signInAnonymously = ObjectAdapter(ViewerAdapter3, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SignInAnonymouslyMutation.Data(signInAnonymously,)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInAnonymouslyMutation.Data,) {
        writer.name("signInAnonymously",)
        // A null value is written as JSON null after the name.
        ObjectAdapter(ViewerAdapter3, false).nullable().toJson(writer, customScalarAdapters, value.signInAnonymously,)
    }
}
