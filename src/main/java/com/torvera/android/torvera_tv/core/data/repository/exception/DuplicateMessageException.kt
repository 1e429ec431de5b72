package com.torvera.android.torvera_tv.core.data.repository.exception

/**
 * Base of the errors for a message (comment or stamp) that was already posted. type and resourceId
 * come from the caller's message kind and its user-facing text.
 */
open class DuplicateMessageException(
        message: String,
        val type: Int,
        val resourceId: Int
) : RuntimeException(message) {

    override fun toString(): String {
        return "(message=$message, type=$type, resourceId=$resourceId)"
    }
}
