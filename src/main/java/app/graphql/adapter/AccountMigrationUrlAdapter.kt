/*
 * Converts the data object of the get-account-migration-url mutation to and from JSON. It has one
 * nullable field, an object that UrlValueAdapter handles. fromJson reads names until selectName
 * stops matching and then builds the Data, so a missing key leaves the field null. toJson writes
 * the key and then its value, or null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.GetAccountMigrationUrlMutation

object AccountMigrationUrlAdapter : Adapter<GetAccountMigrationUrlMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "getAccountMigrationUrl",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountMigrationUrlMutation.Data {
        var getAccountMigrationUrl: GetAccountMigrationUrlMutation.GetAccountMigrationUrl? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ObjectAdapter opens and closes the nested object around UrlValueAdapter, and
                // nullable() turns a JSON null into a null field instead of an error.
                0 -> getAccountMigrationUrl = ObjectAdapter(UrlValueAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetAccountMigrationUrlMutation.Data(getAccountMigrationUrl = getAccountMigrationUrl,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountMigrationUrlMutation.Data) {
        writer.name("getAccountMigrationUrl")
        ObjectAdapter(UrlValueAdapter, false).nullable().toJson(writer, customScalarAdapters, value.getAccountMigrationUrl)
    }
}
