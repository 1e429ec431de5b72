package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.Plan

class ContentsPermissionAdapter {
    @FromJson
    fun from(json: String): Plan =
        when (json) {
            Plan.FREE.value -> Plan.FREE
            Plan.FREEMIUM.value -> Plan.FREEMIUM
            Plan.GOLD_SUBSCRIPTION.value -> Plan.GOLD_SUBSCRIPTION
            else -> Plan.UNKNOWN
        }

    @ToJson
    fun toJson(contentsPermission: Plan): String = contentsPermission.value
}
