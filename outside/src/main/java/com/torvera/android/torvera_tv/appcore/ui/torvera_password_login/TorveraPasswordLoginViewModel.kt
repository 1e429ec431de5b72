/*
 * Holds the login form state and sends the login request through AuthenticationRepository. Email
 * and password are LiveData fields. Results go out as one-shot events: loginError carries a string
 * resource ID, mergeCompleted reports a merge outcome, and relaunchRequested asks the screen to
 * restart the app.
 */
package com.torvera.android.torvera_tv.appcore.ui.torvera_password_login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.appcore.R
import com.torvera.android.torvera_tv.core.data.repository.AuthenticationRepository
import com.torvera.android.torvera_tv.core.data.repository.exception.LoginAccountMergingsFailedException
import com.torvera.android.torvera_tv.core.util.AppSchedulers
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent

class TorveraPasswordLoginViewModel(
  private val authenticationRepository: AuthenticationRepository,
  private val appSchedulers: AppSchedulers
) : ViewModel() {

  val email = MutableLiveData<String>()
  val password = MutableLiveData<String>()
  val loginError = SingleLiveEvent<Int>()
  val loggingIn = MutableLiveData<Boolean>()
  val mergeCompleted = SingleLiveEvent<Boolean>()
  val relaunchRequested = SingleLiveEvent<Void>()
  private val disposables = f.a.u.a()

  override fun onCleared() {
    super.onCleared()
    disposables.d()
  }

  fun login(merge: Boolean) {
    // If either field is null or empty, this stops with the incomplete-inputs error and sends no
    // request, which is why the !! calls below hold.
    if (email.value.isNullOrEmpty() || password.value.isNullOrEmpty()) {
      loginError.value = R.string.torvera_password_login_error_incomplete_inputs
    } else {
      disposables.b(
        authenticationRepository.login(email.value!!, password.value!!, merge)
        .n(appSchedulers.mainThread())
        .doOnSubscribe { loggingIn.setValue(true) }
        .g { loggingIn.setValue(false) }
        .subscribe({
          k.a.a.a("Login successful")

          // Success always ends in a relaunch; mergeCompleted is posted only when a merge was
          // asked for.
          if (merge) {
            mergeCompleted.value = true
          }
          relaunchRequested.call()
        }) { throwable ->
          k.a.a.i(throwable)

          // A merge that fails with LoginAccountMergingsFailedException still relaunches and
          // reports false; any other error, or any error outside merge mode, only shows the
          // login-failed message.
          if (merge && throwable is LoginAccountMergingsFailedException) {
            mergeCompleted.value = false
            relaunchRequested.call()
          } else {
            loginError.value = R.string.torvera_password_login_error_login_failed
          }
        }
      )
    }
  }
}
