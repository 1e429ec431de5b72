package com.torvera.android.torvera_tv.appcore.ui.ec

import android.content.Context
import android.content.Intent
import app.deeplink.NavigationParams

/** The older screens' EC web page is the built one (ui/ec), which reads its url from the router's params. */
typealias EcWebPageActivity = com.torvera.android.torvera_tv.ui.ec.EcWebPageActivity

/** The EC web page for [url], started as the router starts it (EcWebPageActivityParams under KEY_ARGUMENTS). */
fun com.torvera.android.torvera_tv.ui.ec.EcWebPageActivity.Companion.newIntent(context: Context, url: String): Intent =
    Intent(context, EcWebPageActivity::class.java).putExtra("KEY_ARGUMENTS", NavigationParams.EcWebPageActivityParams(url))
