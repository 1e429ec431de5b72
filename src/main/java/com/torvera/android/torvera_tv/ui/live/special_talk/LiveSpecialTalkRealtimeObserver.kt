/*
 * Receives attendee roster, mute, signal-strength and volume updates from the meeting session
 * after startMeeting registers it. Each callback writes one debug log line naming the event and
 * ignores its array, so these updates never change the screen.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import com.amazonaws.services.chime.sdk.meetings.audiovideo.AttendeeInfo
import com.amazonaws.services.chime.sdk.meetings.audiovideo.SignalUpdate
import com.amazonaws.services.chime.sdk.meetings.audiovideo.VolumeUpdate
import com.amazonaws.services.chime.sdk.meetings.realtime.RealtimeObserver
import timber.log.Timber

class LiveSpecialTalkRealtimeObserver : RealtimeObserver {
    /**
     * Dropped, joined and left attendees are reported through separate callbacks; none of them
     * affects the bound video tile, which the activity's tile observer manages on its own.
     */
    override fun onAttendeesDropped(attendeeInfo: Array<AttendeeInfo>) {
        Timber.d("onAttendeesDropped")
    }

    override fun onAttendeesJoined(attendeeInfo: Array<AttendeeInfo>) {
        Timber.d("onAttendeesJoined")
    }

    override fun onAttendeesLeft(attendeeInfo: Array<AttendeeInfo>) {
        Timber.d("onAttendeesLeft")
    }

    override fun onAttendeesMuted(attendeeInfo: Array<AttendeeInfo>) {
        Timber.d("onAttendeesMuted")
    }

    override fun onAttendeesUnmuted(attendeeInfo: Array<AttendeeInfo>) {
        Timber.d("onAttendeesUnmuted")
    }

    override fun onSignalStrengthChanged(signalUpdates: Array<SignalUpdate>) {
        Timber.d("onSignalStrengthChanged")
    }

    override fun onVolumeChanged(volumeUpdates: Array<VolumeUpdate>) {
        Timber.d("onVolumeChanged")
    }
}
