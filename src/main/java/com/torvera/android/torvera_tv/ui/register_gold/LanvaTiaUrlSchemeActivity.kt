/*
 * Entry point for a URL-scheme link to the subscription screen. It takes the link's encoded query
 * string as attribution parameters, marks the referrer as URL_SCHEME, resolves the LanvaTia
 * destination through the injected DestinationResolver, navigates there and finishes. If the
 * intent has no data URI, nothing is opened, but the activity still finishes.
 */
package com.torvera.android.torvera_tv.ui.register_gold

import android.os.Bundle
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import app.compat.ContextUtils
import javax.inject.Inject
import timber.log.Timber
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import lanvatia.BaseUrlSchemeActivity

class LanvaTiaUrlSchemeActivity : BaseUrlSchemeActivity() {
    @Inject
    lateinit var destinationFactory: DestinationResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = this.intent
        if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                Timber.d("query parameter = ${uri.encodedQuery}")
                val referrer = RegisterSubscriptionLog.Referrer.URL_SCHEME
                // The query string stays encoded, so a=1&b=x%20y passes through unchanged. It is
                // null when the URI has no query.
                val attributionParameters = uri.encodedQuery
                val params = NavigationParams.LanvaTiaParams(referrer, attributionParameters)
                val destination = destinationFactory.resolve(params, NoOpNavOptionsBuilder)
                ContextUtils.navigator(this).navigate(destination)
            }
        }
        finish()
    }
}
