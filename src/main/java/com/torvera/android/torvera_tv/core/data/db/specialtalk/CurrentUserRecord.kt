package com.torvera.android.torvera_tv.core.data.db.specialtalk

/**
 * A row of special_talk_application: this user's application for a special talk, and when it was made
 * (epoch milliseconds).
 */
data class CurrentUserRecord(
    val specialTalkId: Int,
    val meId: Int,
    val userId: Int,
    val userName: String,
    val userIconImageUrl: String,
    val comment: String,
    val appliedAt: Long
)
