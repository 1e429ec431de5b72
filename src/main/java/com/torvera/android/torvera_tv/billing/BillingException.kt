/*
 * Roots a sealed set of billing failures that keep the BillingResult behind them, so callers can
 * catch one type and read the response, its code and an unavailable flag, while each subclass
 * supplies the message.
 */
package com.torvera.android.torvera_tv.billing

import app.billing.BillingResult
import app.billing.BillingUnsupportedError
import app.billing.ItemUnavailable
import app.billing.NetworkError
import app.billing.ServiceTimeout
import app.billing.ServiceUnavailable
import app.billing.UserCanceled

internal sealed class BillingException(
    val response: BillingResult?,
    message: String?
) : RuntimeException(message) {
    /**
     * Null whenever no response was given, as with the step exceptions whose constructors take no
     * arguments.
     */
    val responseCode: Int? = response?.code

    init {
        // Checked but not kept
        val isServiceTimeout = response is ServiceTimeout
        val isServiceUnavailable = response is ServiceUnavailable
        val isBillingUnavailable = response is BillingUnsupportedError
        val isItemUnavailable = response is ItemUnavailable
        val isUserCanceled = response is UserCanceled
    }

    /**
     * True only when the response is a BillingUnsupportedError instance, and false for a null
     * response.
     */
    val isUnavailable: Boolean = response is BillingUnsupportedError

    init {
        val isNetworkError = response is NetworkError
    }
}
