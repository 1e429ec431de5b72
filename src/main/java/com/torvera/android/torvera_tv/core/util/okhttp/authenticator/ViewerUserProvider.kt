package com.torvera.android.torvera_tv.core.util.okhttp.authenticator

import api.QuavoLixGraphqlClient
import javax.inject.Provider
import shop.User

/** The signed-in viewer from the LoginUser query (the client is looked up lazily: it is built on the authenticated HTTP client). */
class ViewerUserProvider(private val client: Provider<QuavoLixGraphqlClient>) : QuavoLixAuthenticator.UserProvider {
    override suspend fun fetchUser(): User {
        val fields = client.get().getLoginUser()!!.viewer.userFields
        return User(
            id = fields.id,
            name = fields.name,
            iconImageUrl = fields.iconImageUrl,
            gold = fields.gold,
            platinum = fields.platinum,
            identityProviders = fields.identityProviders,
            useFirebaseAuth = fields.useFirebaseAuthentication,
        )
    }
}
