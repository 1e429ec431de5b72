package com.torvera.android.torvera_tv.feature.login.twitter_login

import app.compat.ContextUtils

class TwitterLoginBackHandler(private val activity: TwitterLoginActivity) : () -> Unit {
    override fun invoke() {
        // Back pops the nav controller instead of finishing the activity.
        ContextUtils.getNavController(activity).popBackStack(null)
    }
}
