/*
 * Builds the login endpoint URL and shows the web login, wiring its result, external-link and
 * finish callbacks to the given activity's own methods.
 */
package app.login.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.login.twitter_login.TwitterLoginActivity

/** Twitter Login Content */
@Composable
fun TwitterLoginContent(activity: TwitterLoginActivity) {
    // Fails early when the lateinit resolver has not been set yet.
    activity.deviceInfo

    // The endpoint comes from a string resource formatted with the base service URL as its only
    // argument.
    val endpoint = activity.getString(R.string.develop_endpoint, "https://service.example")
    TwitterLoginWebView.renderWebLogin(
        url = endpoint,
        setResult = activity::setResult,
        handleExcludeUrl = activity::handleExcludeUrl,
        terminate = activity::finish,
        modifier = Modifier.fillMaxSize()
    )
}
