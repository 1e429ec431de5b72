package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartDetail(
    @Json(name = "cart") val cart: Cart?,
    @Json(name = "viewer") val viewer: Viewer
) {
    // True when the postage is zero although it differs from the raw postage.
    fun isCartEmpty(): Boolean {
        // With a null cart both sides of the first comparison are null, so this returns false.
        // Postage 0 with raw postage 500 returns true.
        return cart?.postage != cart?.rawPostage && cart?.postage == 0
    }
}
