/*
 * Wraps a failed subscription validation together with its ErrorEntity and order code. Each isCode
 * flag compares errorCode with one fixed value, where the underscores only separate digits, so
 * 240_000 equals 240000.
 */
package com.torvera.android.torvera_tv.core.data.repository.exception

import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity

class GooglePlaySubscriptionValidationException(
        t: Throwable,
        val errorEntity: ErrorEntity,
        sku: String,
        val orderCode: String
) : RuntimeException(t) {
    val isCode240000 = errorEntity.errorCode == 240_000
    val isCode40900 = errorEntity.errorCode == 409_00
    val isCode242201 = errorEntity.errorCode == 242_201
    val isCode242202 = errorEntity.errorCode == 242_202
    val isCode50002 = errorEntity.errorCode == 500_02
    /**
     * True for any status of 500 or above, for example 502.
     */
    val isServerError = errorEntity.status >= 500

    /**
     * Ends with the inherited message, which is the cause's toString().
     */
    override val message: String?
        get() = "status: ${errorEntity.status}, " +
                "errorCode: ${errorEntity.errorCode}, " +
                "message: ${errorEntity.message}, " +
                "orderCode: $orderCode " +
                super.message
}
