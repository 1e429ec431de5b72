package com.torvera.android.torvera_tv.core.data.repository

import app.repository.UserDataRepository
import app.repository.UserDataSource
import com.torvera.android.torvera_tv.core.data.repository.exception.LoginAccountMergingsFailedException
import com.torvera.android.torvera_tv.graphql.GraphQLException
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable

/**
 * The older screens' sign-in, as Rx, on the current repositories: signs in to Firebase, then to the
 * app's servers (SignIn), and with merge, merges the account that was signed in before (its merge
 * token taken first) into the new one. A refused merge fails with LoginAccountMergingsFailedException
 * (the sign-in stands); an account merged already counts as merged, as in the current sign-in screens.
 */
class AuthenticationRepository @Inject constructor(
    private val firebaseUserRepository: UserDataRepository,
    private val userRepository: UserDataSource,
) {
    fun loginWithPassword(email: String, password: String, merge: Boolean): Completable =
        login(merge) { firebaseUserRepository.signInWithEmailPassword(email, password) }

    /** The code the web registration hands back is a custom token for the new account; the old one is merged into it. */
    fun loginWithAuthorizationCode(code: String): Completable =
        login(true) { firebaseUserRepository.signInWithCustomToken(code) }

    private fun login(merge: Boolean, signIn: suspend () -> Unit): Completable = rxCompletable {
        val mergeToken = if (merge) userRepository.getRefreshToken() else null
        signIn()
        userRepository.clearSession()
        userRepository.getCurrentUser()
        try {
            mergeToken?.let { userRepository.saveToken(it) }
        } catch (e: GraphQLException) {
            if (e.getExtensions()?.get("code") != "CANNOT_MERGE_SAME_USER") throw LoginAccountMergingsFailedException()
        }
    }
}
