/*
 * Implements the login screen's Router with the host fragment's context. One path starts
 * SplashActivity, and the other opens a web page in a Custom Tab.
 */
package app.auth.login

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.torvera.android.torvera_tv.R
import app.common.ConfigContainer
import app.deeplink.DestinationResolver
import logging.Logger
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity

class EmailLoginRouter(
	private val navigator: DestinationResolver,
	private val fragment: Fragment,
	private val config: ConfigContainer
) : EmailLoginScreen.Router {

	override fun navigateToMain() {
		Logger.d("navigateToMain")
		// requireContext throws if the fragment is no longer attached when the event arrives.
		SplashActivity.start(fragment.requireContext(), false)
	}

	override fun openWebsite() {
		val context = fragment.requireContext()
		// The URL comes from a string resource with a fixed base address as its format argument.
		val url = context.getString(R.string.website_url, "https://www.service.example")
		val intent = CustomTabsIntent.Builder()
			.apply {
				// This shows the page title in the tab toolbar.
				setShowTitle(true)
			}
			.build()
		intent.launchUrl(context, Uri.parse(url))
	}
}
