/*
 * Holds one receipt line and a locale-formatted subtotal for display.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class EcReceiptOrder(
    @Json(name = "subtotal") val subtotal: Int,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "applied_unit_price") val appliedUnitPrice: Int,
    @Json(name = "ec_product") val ecProduct: EcReceiptProduct?
) {
    /**
     * Formatted once with the default locale; for example, 1234567 gives "1,234,567" in English.
     * As a body property it is outside equals and the JSON.
     */
    val formattedSubtotal: String = String.format(Locale.getDefault(), "%,d", subtotal)
}
