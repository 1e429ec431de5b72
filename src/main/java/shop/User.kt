package shop

import app.model.IdentityProvider

/** The signed-in viewer, as the GraphQL userFields give it; id is the GraphQL global id (User-n). */
data class User(
    val id: String,
    val name: String?,
    val iconImageUrl: String,
    val gold: Boolean,
    val platinum: Boolean,
    val identityProviders: List<IdentityProvider>,
    val useFirebaseAuth: Boolean = false,
    val firebaseUid: String? = null,
)
