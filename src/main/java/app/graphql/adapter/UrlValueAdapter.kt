/*
 * Reads and writes the object returned by the get-account-migration-url mutation, which holds one
 * required string field, url.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.GetAccountMigrationUrlMutation

object UrlValueAdapter : Adapter<GetAccountMigrationUrlMutation.GetAccountMigrationUrl> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountMigrationUrlMutation.GetAccountMigrationUrl {
        var url: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only the url name is selected, and the loop exits once selectName returns
                // anything but 0.
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response object without url leaves the local null, and !! then throws
        // NullPointerException instead of building the object.
        return GetAccountMigrationUrlMutation.GetAccountMigrationUrl(url = url!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountMigrationUrlMutation.GetAccountMigrationUrl) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
