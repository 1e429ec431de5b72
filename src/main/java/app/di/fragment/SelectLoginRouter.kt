/*
 * Implements the login screen's navigation callbacks for a hosting fragment. Going to the main
 * flow restarts the splash activity. The privacy policy, terms and email login targets are each
 * built as a parameter object, turned into a destination by the injected resolver with no extra
 * navigation options, and handed to the navigator found from the fragment.
 */
package app.di.fragment

import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import timber.log.Timber

class SelectLoginRouter(
  private val fragment: Fragment,
  private val navigator: DestinationResolver
) : SelectLoginScreen.Router {

  override fun navigateToMain() {
    Timber.d("navigateToMain")
    // requireActivity throws if the fragment is detached, so this must only run while the fragment
    // is attached; the false flag is passed through unchanged to SplashActivity.start.
    SplashActivity.start(fragment.requireActivity(), false)
  }

  override fun navigateToPrivacyPolicy() {
    Timber.d("navigateToPrivacyPolicy")
    val params = NavigationParams.WebPageActivityParams(
      title = "プライバシーポリシー",
      pageUrl = "https://info.service.example/terms/privacy/app.html",
      `view` = ScreenStayLog.View.PRIVACY_POLICY
    )
    val destination = navigator.resolve(params, NoOpNavOptionsBuilder)
    // The navigator is looked up from the fragment on each call instead of being held as a field,
    // so navigation always goes through the fragment's current host.
    ContextUtils.findNavigator(fragment).navigate(destination)
  }

  override fun navigateToTermsOfService() {
    Timber.d("navigateToTermsOfService")
    val params = NavigationParams.WebPageActivityParams(
      title = "利用規約",
      pageUrl = "https://info.service.example/terms/group/app.html",
      `view` = ScreenStayLog.View.TERMS_OF_SERVICE
    )
    val destination = navigator.resolve(params, NoOpNavOptionsBuilder)
    ContextUtils.findNavigator(fragment).navigate(destination)
  }

  override fun navigateToCreateUser(isNewUser: Boolean) {
    Timber.d("navigateToCreateUser")
    val params = NavigationParams.EmailLoginParams(isNewUser)
    val destination = navigator.resolve(params, NoOpNavOptionsBuilder)
    ContextUtils.findNavigator(fragment).navigate(destination)
  }

}
