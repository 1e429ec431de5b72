/*
 * Opens a URI through browser navigation parameters, with a null URI becoming an empty string. The
 * activity's destinationFactory resolves them, and its navigator then navigates there.
 */
package com.torvera.android.torvera_tv.feature.login.twitter_login

import android.net.Uri
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder

class TwitterLoginUriHandler(private val activity: TwitterLoginActivity) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        val params = NavigationParams.BrowserParams(uri?.toString() ?: "")
        val destination =
            activity.destinationFactory.resolve(params, NoOpNavOptionsBuilder)
        ContextUtils.navigator(activity).navigate(destination)
    }
}
