/*
 * Holds the provider tokens that SelectLoginActivity sets and runs the AuthenticationRepository
 * login calls, exposing the outcome as LiveData. Each login method reads its token, subscribes to
 * the repository call, and maps success or failure onto mergePrompt, mergeCompleted or errorEvent.
 * The activity observes mergeCompleted to relaunch the app and mergePrompt to log the merge
 * result. A token must be assigned before the matching login method is called.
 */
package com.torvera.android.torvera_tv.ui.select_login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.repository.AuthenticationRepository
import com.torvera.android.torvera_tv.core.data.repository.exception.LoginAccountMergingsFailedException
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import com.twitter.sdk.android.core.TwitterAuthToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class SelectLoginViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository
) : ViewModel() {

    /**
     * Set by the activity from the Twitter session just before loginWithTwitter; while it is null,
     * that call returns without doing anything.
     */
    var authToken: TwitterAuthToken? = null
    var accessToken: String? = null
    val loading = MutableLiveData<Boolean>()
    val mergeCompleted = MutableLiveData<Boolean>()
    val errorEvent = SingleLiveEvent<Unit>()
    val mergePrompt = SingleLiveEvent<Boolean>()
    /**
     * Every login subscription is added here, so all of them are passed on together in onCleared.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun loginWithFacebook(mergeMode: Boolean) {
        // Do not do anything if we don't have the access token
        val accessToken = accessToken ?: return
        // The repository call receives the token and the mergeMode argument, which the activity
        // sets to the negation of its own merge flag.
        authenticationRepository.loginWithFacebook(accessToken, mergeMode)
            .n(AndroidSchedulers.mainThread())
            .k(Consumer<Disposable> { loading.n(true) })
            .g(Action { loading.n(false) })
            .subscribe(Action {
                // The mergePrompt line comes before the mergeCompleted line, so in merge mode the
                // prompt value is set first and the activity logs the merge result before
                // completion.
                if (mergeMode) mergePrompt.n(true)
                mergeCompleted.n(true)
            }, Consumer<Throwable> { error ->
                Timber.i(error)
                // In merge mode, a LoginAccountMergingsFailedException is not treated as an error:
                // mergePrompt gets false and mergeCompleted still gets true, so the activity logs
                // mergeFailed and relaunches. Any other failure, and every failure outside merge
                // mode, goes to errorEvent.
                if (mergeMode && error is LoginAccountMergingsFailedException) {
                    mergePrompt.n(false)
                    mergeCompleted.n(true)
                } else {
                    errorEvent.n(Unit)
                }
            }).also { disposables.b(it) }
    }

    fun loginWithTwitter(mergeMode: Boolean) {
        // Do not do anything if we don't have an auth token
        val authToken = authToken ?: return
        // The token and the secret are passed separately; the result mapping is the same as in
        // loginWithFacebook, including the merge failure case.
        authenticationRepository.loginWithTwitter(authToken.token, authToken.secret, mergeMode)
            .n(AndroidSchedulers.mainThread())
            .k(Consumer<Disposable> { loading.n(true) })
            .g(Action { loading.n(false) })
            .subscribe(Action {
                if (mergeMode) mergePrompt.n(true)
                mergeCompleted.n(true)
            }, Consumer<Throwable> { error ->
                Timber.i(error)
                if (mergeMode && error is LoginAccountMergingsFailedException) {
                    mergePrompt.n(false)
                    mergeCompleted.n(true)
                } else {
                    errorEvent.n(Unit)
                }
            })
            .also { disposables.b(it) }
    }

    /**
     * Needs no stored token and has no merge branch: on success only mergeCompleted is set, and
     * every failure goes to errorEvent.
     */
    fun loginWithDeviceId() {
        authenticationRepository.loginWithDeviceId()
            .n(AndroidSchedulers.mainThread())
            .k(Consumer<Disposable> { loading.n(true) })
            .g(Action { loading.n(false) })
            .subscribe(Action {
                mergeCompleted.n(true)
            }, Consumer<Throwable> { error ->
                Timber.i(error)
                errorEvent.n(Unit)
            })
            .also { disposables.b(it) }
    }
}
