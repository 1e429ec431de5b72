/*
 * Builds log rows whose serialized fields are the event name and the fixed table name
 * android_challenge; the private constructor leaves showChallenges, which uses the event "show",
 * as the only factory.
 */
package com.torvera.android.torvera_tv.appcore.util.puree.logs

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/** Logs of the older challenge screen. */
class ChallengeLog private constructor(
    @SerializedName("event")
    private val event: String
) : PureeLog {
    @SerializedName("table_name")
    private val tableName = "android_challenge"

    companion object {
        fun showChallenges() = ChallengeLog("show")
    }
}
