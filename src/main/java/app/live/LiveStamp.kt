/*
 * Associates a Stamp with a user's id and user name.
 */
package app.live

import com.torvera.android.torvera_tv.core.data.model.Stamp

data class LiveStamp(
    val userId: Int,
    val userName: String,
    val stamp: Stamp
)
