/*
 * Builds sign-in log rows, each serialized with the table name android_login and one of three
 * fixed event names; LoginLog is private, so the three LoginLogEvent functions are the only way to
 * create one.
 */
package com.torvera.android.torvera_tv.appcore.util.puree.logs

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/** Logs of the older sign-in and account-merge screens: one event each. */
object LoginPureeLogs {
    object LoginLogEvent {
        fun accountMergeCompleted(): PureeLog = LoginLog("account_merge_completed")
        fun loginSucceeded(): PureeLog = LoginLog("login_succeeded")
        fun loginFailed(): PureeLog = LoginLog("login_failed")
    }

    private class LoginLog(@SerializedName("event") private val event: String) : PureeLog {
        @SerializedName("table_name")
        private val tableName = "android_login"
    }
}
