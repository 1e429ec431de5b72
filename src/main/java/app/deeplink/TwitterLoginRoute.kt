/*
 * Supplies the result contract used to launch the Twitter login activity.
 */
package app.deeplink

import com.torvera.android.torvera_tv.feature.login.twitter_login.TwitterLoginActivity

interface TwitterLoginRoute {
    fun getTwitterLoginRoute(): TwitterLoginActivity.ResultContract
}
