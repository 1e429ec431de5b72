package com.torvera.android.torvera_tv.core.data.repository

import app.repository.UserDataRepository
import app.repository.UserDataSource
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * [UserRepository] on the current sessions: the access token is the Firebase user's ID token (the one
 * FirebaseTokenInterceptor sends as X-Authorization, read the same blocking way), and signed in means
 * the app's session (a Firebase user and a stored user id).
 */
class UserSessionRepository @Inject constructor(
    private val firebaseUserRepository: UserDataRepository,
    private val userDataSource: UserDataSource,
) : UserRepository {

    override fun getAccessToken(): String =
        if (firebaseUserRepository.isLoggedIn) runBlocking { firebaseUserRepository.getIdToken(false) } else ""

    override fun isSignedIn(): Boolean = userDataSource.isLoggedIn()
}
