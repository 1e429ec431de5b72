/*
 * Turns a failed billing step's command, response and details into one message, picking its
 * wording from the two flags.
 */
package com.torvera.android.torvera_tv.billing

import app.billing.BillingResult

internal abstract class BillingStepFailedException(
    response: BillingResult?,
    command: String?,
    details: String?,
    val isInitializationFailure: Boolean,
    val isDisposed: Boolean,
) : BillingException(
    response,
    when {
        /**
         * isDisposed counts only when isInitializationFailure is true; otherwise the message reads
         * "Failed to command …" whatever isDisposed holds.
         */
        !isInitializationFailure -> """
            Failed to command $command.
            response: $response
            , $details
        """
        /**
         * Reached only for initialization failures; trimIndent then drops the blank first and last
         * lines and the shared indent from whichever branch is chosen.
         */
        isDisposed -> """
                Can not command $command caused by already disposed.
                response: $response
                , $details
            """
        else -> """
                Can not command $command caused by initialization failed.
                response: $response
                , $details
            """
    }.trimIndent()
)
