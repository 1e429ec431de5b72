package com.torvera.android.torvera_tv.feature.login.twitter_login

import app.compat.ContextUtils

class TwitterLoginBackHandler(private val activity: TwitterLoginActivity) : () -> Unit {
    override fun invoke() {
        // Back terminates through the activity's navigator, which finishes the activity.
        ContextUtils.navigator(activity).terminate(null)
    }
}
