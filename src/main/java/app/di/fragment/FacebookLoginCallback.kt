package app.di.fragment

import app.deeplink.NavigationParams
import app.ui.showToast
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import timber.log.Timber

/**
 * Cancel and error both show the same toast. Only success starts a login, and only while the fragment is
 * not detached.
 */
class FacebookLoginCallback(val fragment: LoginFragment) : FacebookCallback<LoginResult> {

  override fun onCancel() {
    Timber.d("Login cancelled")
    if (!fragment.isDetached) {
      fragment.showToast(2132017689)
    }
  }

  override fun onSuccess(result: LoginResult) {
    if (!fragment.isDetached) {
      val viewModel = fragment.viewModel
      val accessToken = result.accessToken.token
      // The cast throws unless the fragment was opened with SelectLogin arguments.
      val merge = (fragment.args as NavigationParams.SelectLogin).merge
      Timber.d("facebookLogin: merge=$merge")
      viewModel.snsSignIn("facebook", accessToken, merge)
    }
  }

  override fun onError(e: FacebookException) {
    Timber.e(e)
    if (!fragment.isDetached) {
      fragment.showToast(2132017689)
    }
  }
}
