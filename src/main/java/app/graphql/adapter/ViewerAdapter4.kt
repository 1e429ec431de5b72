/*
 * Converts the sign-in payload SignInMutation.SignIn, whose one field is a required viewer object,
 * between JSON and Kotlin. Reading goes through ObjectAdapter around ViewerEdgeAdapter with true
 * as its flag. Writing takes one of two paths. If the target is a MapJsonWriter, the viewer is
 * written into it directly. Any other writer first has the viewer built as an in-memory map in a
 * separate MapJsonWriter, which is then emitted in one step.
 */
package app.graphql.adapter

import app.graphql.operations.SignInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

object ViewerAdapter4 : Adapter<SignInMutation.SignIn> {
    val RESPONSE_NAMES = listOf("viewer")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInMutation.SignIn {
        var viewer: SignInMutation.Viewer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ObjectAdapter reads the viewer's braces; ViewerEdgeAdapter itself only handles
                // the fields inside.
                0 -> viewer = ObjectAdapter(ViewerEdgeAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // viewer has no nullable wrapper, and the !! throws when the key is absent.
        return SignInMutation.SignIn(viewer!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInMutation.SignIn) {
        writer.name("viewer")
        val viewer = value.viewer
        // A writer that is not a map writer gets the object buffered first
        if (writer !is MapJsonWriter) {
            // The fresh MapJsonWriter collects the viewer as a map rather than as output text.
            val mapJsonWriter = MapJsonWriter()
            mapJsonWriter.beginObject()
            ViewerEdgeAdapter.toJson(mapJsonWriter, customScalarAdapters, viewer)
            mapJsonWriter.endObject()
            // beginObject and endObject above always leave a root map, so root()!! holds; writeAny
            // then writes that map's keys and values as one JSON object.
            writer.writeAny(mapJsonWriter.root()!!)
        } else {
            // On a MapJsonWriter the braces and fields are written straight into the target, with
            // no separate map.
            writer.beginObject()
            ViewerEdgeAdapter.toJson(writer, customScalarAdapters, viewer)
            writer.endObject()
        }
    }
}
