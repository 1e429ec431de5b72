/*
 * Wraps an optional String callback as a function that does nothing when callback is null.
 */
package com.torvera.android.torvera_tv.feature.menu.support

class UserIdSelectCallback(
    val callback: ((id: String) -> Unit)?
) : (String) -> Unit {

    override fun invoke(selectedUserId: String) {
        callback?.invoke(selectedUserId)
    }
}
