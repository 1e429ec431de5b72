package app.repository

/**
 * The signed-in (Firebase) user: sign-in, sign-out and the ID token sent as X-Authorization.
 * Implemented by FirebaseUserDataRepository.
 */
interface UserDataRepository {
    /** The signed-in user's uid, or null when nobody is signed in. */
    val userId: String?

    val isLoggedIn: Boolean

    suspend fun signInAnonymously()

    suspend fun createUserWithEmail(email: String, password: String)

    suspend fun signInWithEmailPassword(email: String, password: String)

    suspend fun signInWithCustomToken(token: String)

    suspend fun updateProfile(displayName: String, locale: String)

    /** Signs the current user out, if any. */
    fun clearUserCache()

    /** Fails when nobody is signed in. */
    suspend fun getIdToken(forceRefresh: Boolean): String
}
