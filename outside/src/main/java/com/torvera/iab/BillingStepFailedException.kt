/*
 * Builds the failure message from the request name, response and detail. clientNotReady and
 * disposed choose one of three wordings.
 */
package com.torvera.iab

sealed class BillingStepFailedException(
    response: BillingResponse?,
    requestName: String?,
    detail: String?,
    val clientNotReady: Boolean,
    val disposed: Boolean
) : BillingException(
    response = response,
    message = if (clientNotReady) {
        /**
         * disposed only matters when clientNotReady is true; for example, (true, true) gives "Can
         * not request … caused by already disposed."
         */
        if (disposed) {
            """
                Can not request $requestName caused by already disposed.
                response: $response
                , $detail
            """.trimIndent()
        } else {
            """
                Can not request $requestName caused by initialization failed.
                response: $response
                , $detail
            """.trimIndent()
        }
    } else """
            Failed to request $requestName.
            response: $response
            , $detail
        """.trimIndent()
)
