package app.di.fragment

import B7.n_2
import a8.F_2
import app.deeplink.NavigationParams
import app.ui.showToast
import com.facebook.FacebookException

/**
 * Cancel and error both show the same toast. Only success starts a login, and only while P is
 * unset.
 */
class FacebookLoginCallback(val fragment: LoginFragment) : n_2<F_2> {

  override fun a() {
    Lf.a_2.a("Login cancelled")
    if (!fragment.P) {
      showToast(2132017689, fragment)
    }
  }

  override fun b(result: F_2) {
    if (!fragment.P) {
      val viewModel = fragment.viewModel
      val accessToken = result.a.e
      // The cast throws unless the fragment was opened with SelectLogin arguments.
      val merge = (fragment.args as NavigationParams.SelectLogin).merge
      Lf.a_2.a("facebookLogin: merge=$merge")
      viewModel.login("facebook", accessToken, merge)
    }
  }

  override fun c(e: FacebookException) {
    Lf.a_2.e(e)
    if (!fragment.P) {
      showToast(2132017689, fragment)
    }
  }
}
