// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.metric

/** Receives the meeting session's media metrics. */
interface MetricsObserver {
    fun onMetricsReceived(metrics: Map<ObservableMetric, Any>)
}
