/*
 * Runs the AccountMerge mutation, which sends the token as its only variable, accountMergeToken.
 * The document text and a fixed id identify the operation, and AccountMergeAdapter parses the
 * response into Data, whose only payload is the merged viewer's id.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.graphql.adapter.AccountMergeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class AccountMergeMutation(
  public val accountMergeToken: String,
) : Mutation<AccountMergeMutation.Data> {
  /**
   * The variable name written here must match $accountMergeToken in document(). It is declared
   * String! there, so it can never be left out.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("accountMergeToken")
    StringAdapter.toJson(writer, customScalarAdapters, accountMergeToken)
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

  public override fun adapter(): Adapter<Data> = AccountMergeAdapter.obj()

  public override fun id(): String =
      "a79956b7705a9f22aa8a7f6cccf8c09387a76874855d2046fa2af5bab2a28ce4"

  public override fun document(): String =
      "mutation AccountMerge(\$accountMergeToken: String!) { accountMerge(input: { token: \$accountMergeToken } ) { viewer { id } } }"

  public override fun name(): String = "AccountMerge"

  /**
   * accountMerge is nullable, so a Data may carry no viewer at all.
   */
  public data class Data(
    public val accountMerge: AccountMerge?,
  ) : Mutation.Data

  public data class AccountMerge(
    public val viewer: Viewer,
  )

  public data class Viewer(
    public val id: String,
  )
}
