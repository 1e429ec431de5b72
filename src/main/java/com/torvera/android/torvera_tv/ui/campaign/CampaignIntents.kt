package com.torvera.android.torvera_tv.ui.campaign

import android.content.Context
import android.content.Intent
import app.deeplink.NavigationParams

/**
 * The campaign screen for the older campaign link's two values (the campaign and the serial code it
 * came with), started as the router starts it (CampaignParams under KEY_ARGUMENTS).
 */
fun CampaignActivity.Companion.newIntent(context: Context, campaignId: String, source: String): Intent =
    Intent(context, CampaignActivity::class.java)
        .putExtra("KEY_ARGUMENTS", NavigationParams.CampaignParams(campaignCode = campaignId, serialCode = source))
