package com.torvera.android.torvera_tv.core.util.web

import app.useragent.UserAgent

/** Extends a WebView's own user agent with the app's (as the app's requests send it). */
object UserAgentFormatter {
    fun format(webViewUserAgent: String): String = UserAgent.buildUserAgent(webViewUserAgent)
}
