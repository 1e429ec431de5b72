package app.fragments

import app.model.StreamingKind

/**
 * ライブ配信の配信用URL
 *
 */
data class LiveStreamingFields(
    val id: String,
    /**
     * ライブ配信種別
     *
     */
    val streamingType: StreamingKind,
    /**
     * 配信用URL
     *
     */
    val streamingUrl: String?,
)
