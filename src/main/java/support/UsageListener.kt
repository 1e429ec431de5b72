package support

import androidx.preference.Preference
import app.analytics2.MenuEvent
import app.analytics2.MenuEvent.MenuEventLabel
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.endpoint.EndpointResolver
import app.menu.listeners.SettingsDestinationConfig
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.puree.Puree

/** The menu's "how to use" row: logs the tap and opens the usage page of the web site in the in-app web page. */
class UsageListener(private val fragment: MenuFragment) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        Puree.send(MenuEvent(MenuEventLabel.TAP_USAGE))
        val context = fragment.requireContext()
        // app_usage_url is a format string that takes the web page base URL.
        val url = context.getString(R.string.app_usage_url, EndpointResolver.fromSettings(context).webPageBaseUrl())
        val params = NavigationParams.WebPageActivityParams(context.getString(R.string.app_usage_title), url, ScreenStayLog.View.USAGE)
        ContextUtils.findNavigator(fragment).navigate(fragment.destinationFactory.resolve(params, SettingsDestinationConfig))
        return true
    }
}
