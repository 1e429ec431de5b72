/*
 * Holds the splash screen's login state for SplashActivity. It reads the user id and login status
 * from UserRepository, and login() runs the repository's login. The outcome is handed to the
 * loading, hasError, loginFailed and user fields, which the splash layout and activity use. Each
 * login subscription is passed to compositeDisposable, which onCleared acts on.
 */
package com.torvera.android.torvera_tv.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v
import com.torvera.android.torvera_tv.core.data.model.User
import com.torvera.android.torvera_tv.core.data.repository.UserRepository

class SplashViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    /* variables */
    private val compositeDisposable = f.a.u.a()

    // LiveData
    val loginFailed = v<Boolean>()
    val loading = v<Boolean>()
    val hasError = v<Boolean>()
    val user = v<User>()

    /* override methods */
    override fun onCleared() {
        compositeDisposable.d()
    }

    /* methods */
    fun isLoggedIn(): Boolean = userRepository.isLoggedIn()

    /**
     * An empty id string counts as "no user id", which sends SplashActivity to the welcome screen.
     */
    fun hasUserId(): Boolean = userRepository.getUserId().isNotEmpty()

    fun login() {
        // Every attempt, including a retry from clickRetry, first passes true to loading and false
        // to hasError, so an earlier error state does not linger.
        loading.n(true)
        hasError.n(false)
        val subscription = userRepository.login()
            .q(f.a.t.c.a.a())
            .f { loading.n(false) }
            .t(
                { user.n(it) },
                {
                    k.a.a.i(it)
                    loginFailed.n(true)
                    hasError.n(true)
                }
            )
        // Repeated retries each add their own subscription here.
        compositeDisposable.b(subscription)
    }
}
