/*
 * Describes a GraphQL query with no variables that fetches only the signed-in viewer's user
 * fields. Responses are parsed through ViewerAdapter5 into Data, which holds one Viewer2 carrying
 * the shared UserFields fragment.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.UserFields
import app.graphql.adapter.ViewerAdapter5

class LoginUserQuery : Query<LoginUserQuery.Data> {
  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  override fun adapter() = ObjectAdapter(ViewerAdapter5, false)

  override fun id(): String = "045a1286f3d2278049751f7ef3c824f8d87061c29e48926b09ca3f011a1bc503"

  override fun document(): String = "query LoginUser { viewer { __typename ...userFields } }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }"

  /**
   * Compares only the runtime class, so any two LoginUserQuery instances are equal, and hashCode
   * uses the class hash to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == LoginUserQuery::class.java

  override fun hashCode(): Int = LoginUserQuery::class.hashCode()

  override fun name(): String = "LoginUser"

  data class Data(
    val viewer: Viewer2,
  ) : Query.Data

  data class Viewer2(
    val __typename: String,
    val userFields: UserFields,
  ) {
    /**
     * Reports the name Viewer rather than the class name Viewer2.
     */
    override fun toString(): String = "Viewer(__typename=${__typename}, userFields=$userFields)"
  }
}
