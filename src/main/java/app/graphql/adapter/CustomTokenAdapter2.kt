/*
 * Reads and writes the single customToken string of the GetCustomToken mutation result.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.GetCustomTokenMutation

object CustomTokenAdapter2 : Adapter<GetCustomTokenMutation.GetCustomToken> {
  val RESPONSE_NAMES = listOf("customToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomTokenMutation.GetCustomToken {
    var _customToken: String? = null
    // customToken is stored when selectName returns 0, and the first result outside the list ends
    // the loop.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _customToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without customToken makes !! throw NullPointerException, because GetCustomToken
    // takes a non-null string.
    return GetCustomTokenMutation.GetCustomToken(
      customToken = _customToken!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomTokenMutation.GetCustomToken) {
    writer.name("customToken")
    // The same StringAdapter is used as for reading, so the token is written back as a plain JSON
    // string.
    StringAdapter.toJson(writer, customScalarAdapters, value.customToken)
  }
}
