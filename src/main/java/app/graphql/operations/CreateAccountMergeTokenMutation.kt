/*
 * Builds a mutation that takes no variables and asks the server to create an account merge token.
 * It sends an empty input object and reads back only the token string, through
 * AccountMergeTokenAdapter.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.graphql.adapter.AccountMergeTokenAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * This is a plain class with no properties. Equality is therefore defined by hand below instead of
 * being generated by a data class.
 */
public class CreateAccountMergeTokenMutation : Mutation<CreateAccountMergeTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

  override fun adapter(): Adapter<Data> = AccountMergeTokenAdapter.obj()

  /**
   * Any two instances compare equal, and hashCode matches that, so instances can be swapped freely
   * as keys in maps or sets.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == CreateAccountMergeTokenMutation::class

  public override fun hashCode(): Int = CreateAccountMergeTokenMutation::class.hashCode()

  public companion object {
    public val OPERATION_ID: String =
        "caf6b9e94219e31581c1237b7d94926b9269904331b38eac9d86d62955babc43"

    public val OPERATION_DOCUMENT: String = "mutation CreateAccountMergeToken { createAccountMergeToken(input: {  } ) { token } }"

    public val OPERATION_NAME: String = "CreateAccountMergeToken"
  }

  public data class Data(
    public val createAccountMergeToken: CreateAccountMergeToken?,
  ) : Mutation.Data

  public data class CreateAccountMergeToken(
    public val token: String,
  )
}
