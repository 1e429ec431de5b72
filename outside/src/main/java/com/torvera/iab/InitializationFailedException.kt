/*
 * Initialization failure whose message reads either as already disposed or as failed to
 * initialize, using response.describe().
 */
package com.torvera.iab

class InitializationFailedException(
    response: BillingResponse,
    val disposed: Boolean = false
) : BillingException(
    response = response,
    message = if (disposed) {
        "Already disposed by ${response.describe()}"
    } else {
        "Failed to initialize caused by ${response.describe()}."
    }
)
