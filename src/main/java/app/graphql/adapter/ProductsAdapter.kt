/*
 * Converts LiveEcQuery.EpisodeNode between JSON and Kotlin. The object holds two required nested
 * objects, withEpisodeProducts and recipeCardProducts. EdgeListAdapter3 handles the first and
 * EdgeListAdapter2 the second. When reading, ObjectAdapter supplies the braces around each nested
 * object. When writing, the braces are opened and closed by hand around each adapter call.
 */
package app.graphql.adapter

import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductsAdapter : Adapter<LiveEcQuery.EpisodeNode> {
    /**
     * Index 0 maps to withEpisodeProducts and index 1 to recipeCardProducts in the when branches
     * below.
     */
    val RESPONSE_NAMES = listOf("withEpisodeProducts", "recipeCardProducts")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.EpisodeNode {
        var withEpisodeProducts: LiveEcQuery.WithEpisodeProducts? = null
        var recipeCardProducts: LiveEcQuery.RecipeCardProducts? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Neither value is wrapped in nullable(), so each key must hold an object.
                0 -> withEpisodeProducts = ObjectAdapter(EdgeListAdapter3, false).fromJson(reader, customScalarAdapters)
                1 -> recipeCardProducts = ObjectAdapter(EdgeListAdapter2, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key is absent, its variable stays null and the matching !! throws a
        // NullPointerException.
        return LiveEcQuery.EpisodeNode(withEpisodeProducts!!, recipeCardProducts!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.EpisodeNode) {
        writer.name("withEpisodeProducts")
        // The EdgeListAdapter toJson calls write fields only, so each nested value is bracketed
        // here.
        writer.beginObject()
        EdgeListAdapter3.toJson(writer, customScalarAdapters, value.withEpisodeProducts)
        writer.endObject()
        writer.name("recipeCardProducts")
        writer.beginObject()
        EdgeListAdapter2.toJson(writer, customScalarAdapters, value.recipeCardProducts)
        writer.endObject()
    }
}
