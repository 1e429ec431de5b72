package com.torvera.android.torvera_tv.appcore.ui.web_page

import app.hosts.DefaultHosts

/** The hosts whose pages the app's WebViews open themselves; links elsewhere go to another app. */
object WebPageHosts {
    fun allowedHosts(): List<String> = DefaultHosts.defaultHosts
}
