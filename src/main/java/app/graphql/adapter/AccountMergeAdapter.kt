/*
 * Converts the account-merge mutation's response data between JSON and AccountMergeMutation.Data.
 * Its single accountMerge field is read and written as a nullable object through ViewerAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.operations.AccountMergeMutation

object AccountMergeAdapter : Adapter<AccountMergeMutation.Data> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountMergeMutation.Data {
    var accountMerge: AccountMergeMutation.AccountMerge? = null

    // Each index from selectName picks the field to read. A missing accountMerge leaves the value
    // null instead of failing.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> accountMerge = ViewerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return AccountMergeMutation.Data(
        accountMerge = accountMerge
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountMergeMutation.Data) {
    writer.name("accountMerge")
    ViewerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accountMerge)
  }

  /**
   * A name's position in this list is the index selectName returns, so index 0 stands for
   * accountMerge.
   */
  val RESPONSE_NAMES: List<String> = listOf("accountMerge")
}
