/*
 * Passes a login result to the activity; without a data intent, ResultContract.parseResult returns
 * null.
 */
package com.torvera.android.torvera_tv.feature.login.twitter_login

import android.content.Intent

class TwitterLoginResultCallback(
    private val activity: TwitterLoginActivity
) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        if (data != null) activity.setResult(resultCode, data) else activity.setResult(resultCode)
    }
}
