/*
 * Wraps a failed order code fetch together with its ErrorEntity, from which the two flags and the
 * message text are derived.
 */
package com.torvera.android.torvera_tv.core.data.repository.exception

import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity

class FetchOrderCodesException(t: Throwable, val errorEntity: ErrorEntity, sku: String)
    : RuntimeException(t) {
    val isGoldUser = errorEntity.errorCode == 409_00
    /**
     * Any status from 500 up counts: 503 gives true, 499 gives false.
     */
    val isServerError = errorEntity.status >= 500
    override val message: String?
        get() = "status: ${errorEntity.status}, " +
                "errorCode: ${errorEntity.errorCode}, " +
                "message: ${errorEntity.message}, " +
                "${super.message}"
}
