/*
 * DuplicateMessageException subtype that passes its arguments through and prefixes its class name
 * to the inherited toString.
 */
package com.torvera.android.torvera_tv.core.data.repository.exception

class DuplicateStampException(
        message: String,
        type: Int,
        resourceId: Int
) : DuplicateMessageException(message, type, resourceId) {

    override fun toString(): String {
        return "DuplicateStampException${super.toString()}"
    }
}
