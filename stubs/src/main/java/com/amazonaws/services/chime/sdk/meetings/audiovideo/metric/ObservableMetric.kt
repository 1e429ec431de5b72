// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.metric

/** The media metrics a meeting session reports. */
enum class ObservableMetric {
    audioPacketsReceivedFractionLossPercent,
    audioPacketsSentFractionLossPercent,
    videoAvailableSendBandwidth,
    videoAvailableReceiveBandwidth,
}
