/*
 * Holds a user's profile, membership flags, identity providers, optional Firebase uid and message
 * token.
 */
package app.fragments

import app.model.IdentityProvider

data class UserFields(
    val id: String,
    val name: String?,
    val iconImageUrl: String,
    val gold: Boolean,
    val platinum: Boolean,
    val identityProviders: List<IdentityProvider>,
    val firebaseUid: String?,
    val useFirebaseAuthentication: Boolean,
    val messageToken: String
)
