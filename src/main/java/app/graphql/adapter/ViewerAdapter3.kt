/*
 * Converts SignInAnonymouslyMutation.SignInAnonymously, which holds one required viewer object, to
 * and from JSON. The viewer goes through ViewerTypenameAdapter, which rewinds its reader, so
 * reading wraps it in a buffered ObjectAdapter that supplies an in-memory copy. Writing follows
 * the same pattern by hand: the viewer is built in a MapJsonWriter and then copied out.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

import app.graphql.operations.SignInAnonymouslyMutation

object ViewerAdapter3 : Adapter<SignInAnonymouslyMutation.SignInAnonymously> {
    val RESPONSE_NAMES = listOf("viewer")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInAnonymouslyMutation.SignInAnonymously {
        var viewer: SignInAnonymouslyMutation.Viewer? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering reads the viewer object into a map-backed reader before
                // ViewerTypenameAdapter sees it. There is no nullable() wrapper, so the field must
                // be an object.
                0 -> viewer = ObjectAdapter(ViewerTypenameAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing viewer makes viewer!! throw NullPointerException.
        return SignInAnonymouslyMutation.SignInAnonymously(viewer!!,)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInAnonymouslyMutation.SignInAnonymously,) {
        writer.name("viewer",)
        val viewerAdapter: Adapter<SignInAnonymouslyMutation.Viewer> = ViewerTypenameAdapter
        // Buffer the object into a map first unless the writer already is a map writer
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            viewerAdapter.toJson(bufferWriter, customScalarAdapters, value.viewer,)
            bufferWriter.endObject()
            // After endObject, the buffer's root holds the whole viewer map, and writeAny emits it
            // into the outer writer as an object.
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            // An existing MapJsonWriter already builds a map, so writing goes straight into it.
            writer.beginObject()
            viewerAdapter.toJson(writer, customScalarAdapters, value.viewer,)
            writer.endObject()
        }
    }
}
