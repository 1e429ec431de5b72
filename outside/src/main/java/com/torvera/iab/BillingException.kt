/*
 * Root of the billing failure types: it holds the BillingResponse and a message, and answers which
 * response subclass caused the failure.
 */
package com.torvera.iab

sealed class BillingException(
    val response: BillingResponse?,
    message: String?
) : RuntimeException(message) {

    /**
     * Read once from the response when the exception is built.
     */
    val responseCode: Int = response!!.responseCode
    private val debugMessage = response?.debugMessage

    private val isUserCancelled get() = response is UserCancelled
    private val isServiceUnavailable get() = response is ServiceUnavailable
    private val isDeveloperError get() = response is DeveloperError
    private val isItemUnavailable get() = response is ItemUnavailable
    private val isFeatureNotSupported get() = response is FeatureNotSupported
    val isInitializationFailed get() = response is InitializationFailed
}
