package com.torvera.android.torvera_tv.core.data.repository.exception

/**
 * Unchecked exception whose overridden getter always returns a null message.
 */
class PointPurchasesException : RuntimeException() {
    override val message: String?
        get() = null
}
