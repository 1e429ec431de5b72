package com.torvera.android.torvera_tv.core.data.model

import uc.p_2
import uc.u_2

/**
 * The sku key here matches the one SubscriptionProductJsonAdapter reads and writes, so change both
 * together.
 */
@u_2(generateAdapter = true)
data class SubscriptionProduct(
    @p_2(name = "sku")
    val sku: String
)
