/*
 * Receives media metrics from the meeting session once startMeeting registers it, and only logs
 * that a batch arrived, discarding every value.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import com.amazonaws.services.chime.sdk.meetings.audiovideo.metric.MetricsObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.metric.ObservableMetric
import timber.log.Timber

class LiveSpecialTalkMetricsObserver : MetricsObserver {
    override fun onMetricsReceived(metrics: Map<ObservableMetric, Any>) {
        Timber.d("onMetricsReceived")
    }
}
