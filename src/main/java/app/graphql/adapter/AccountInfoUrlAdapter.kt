/*
 * Reads and writes the data of the account-info-URL mutation with Apollo's JSON reader and writer.
 * The outer adapter finds getAccountInfoUrl and delegates its object to the nested Url adapter,
 * which holds the single url string.
 */
package app.graphql.adapter

import app.graphql.operations.GetAccountInfoUrlMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Data of GetAccountInfoUrlMutation; getAccountInfoUrl may be null, its url may not.
 */
object AccountInfoUrlAdapter : Adapter<GetAccountInfoUrlMutation.Data> {
    val RESPONSE_NAMES = listOf("getAccountInfoUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountInfoUrlMutation.Data {
        var getAccountInfoUrl: GetAccountInfoUrlMutation.GetAccountInfoUrl? = null
        // Reads while the next name is the listed one; any other result from selectName ends the
        // loop, and a missing key leaves the value null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj() opens and closes the nested JSON object around Url, and nullable() turns a
            // JSON null into null.
            getAccountInfoUrl = Url.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetAccountInfoUrlMutation.Data(getAccountInfoUrl = getAccountInfoUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountInfoUrlMutation.Data) {
        writer.name("getAccountInfoUrl")
        // The nullable wrapper writes a JSON null when getAccountInfoUrl is null.
        Url.obj().nullable().toJson(writer, customScalarAdapters, value.getAccountInfoUrl)
    }

    object Url : Adapter<GetAccountInfoUrlMutation.GetAccountInfoUrl> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountInfoUrlMutation.GetAccountInfoUrl {
            var url: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // url is required: a response object without it throws NullPointerException here.
            return GetAccountInfoUrlMutation.GetAccountInfoUrl(url = url!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountInfoUrlMutation.GetAccountInfoUrl) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
