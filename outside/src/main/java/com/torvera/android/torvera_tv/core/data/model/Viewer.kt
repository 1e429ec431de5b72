package com.torvera.android.torvera_tv.core.data.model

import uc.p_2
import uc.u_2

/**
 * Every flag is required, and the adapter rejects a missing or null key.
 */
@u_2(generateAdapter = true)
data class Viewer(
    @p_2(name = "gold_subscriber")
    val goldSubscriber: Boolean,
    @p_2(name = "continuous_gold_subscriber")
    val continuousGoldSubscriber: Boolean,
    @p_2(name = "platinum_subscriber")
    val platinumSubscriber: Boolean
)
