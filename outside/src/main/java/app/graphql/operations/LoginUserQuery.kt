package app.graphql.operations

import A3.A_2
import A3.B_2
import A3.G_2
import A3.o_2
import E3.f_2
import app.fragments.UserFields
import app.graphql.adapter.ViewerAdapter5

class LoginUserQuery : G_2<LoginUserQuery.Data> {
  /**
   * The LoginUser document declares no variables, so nothing is written.
   */
  override fun a(writer: f_2, customScalarAdapters: o_2) {
  }

  override fun b() = A_2(ViewerAdapter5, false)

  override fun c(): String = "045a1286f3d2278049751f7ef3c824f8d87061c29e48926b09ca3f011a1bc503"

  override fun d(): String = "query LoginUser { viewer { __typename ...userFields } }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }"

  /**
   * The class holds no state, so every instance is equal. hashCode returns the class hash to stay
   * consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == LoginUserQuery::class.java

  override fun hashCode(): Int = LoginUserQuery::class.hashCode()

  override fun name(): String = "LoginUser"

  data class Data(
    val viewer: Viewer2,
  ) : B_2.a_2

  data class Viewer2(
    val __typename: String,
    val userFields: UserFields,
  ) {
    override fun toString(): String = "Viewer(__typename=${__typename}, userFields=$userFields)"
  }
}
