// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
package com.amazonaws.services.chime.sdk.meetings.audiovideo

import android.content.Context
import com.amazonaws.services.chime.sdk.meetings.audiovideo.metric.MetricsObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoRenderView
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileState
import com.amazonaws.services.chime.sdk.meetings.device.DeviceChangeObserver
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.amazonaws.services.chime.sdk.meetings.realtime.RealtimeObserver
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatus
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatusCode

interface AudioVideoObserver {
    fun onAudioSessionStartedConnecting(reconnecting: Boolean)
    fun onAudioSessionStarted(reconnecting: Boolean)
    fun onAudioSessionDropped()
    fun onAudioSessionStopped(sessionStatus: MeetingSessionStatus)
    fun onAudioSessionCancelledReconnect()
    fun onConnectionRecovered()
    fun onConnectionBecamePoor()
    fun onVideoSessionStartedConnecting()
    fun onVideoSessionStarted(sessionStatus: MeetingSessionStatus)
    fun onVideoSessionStopped(sessionStatus: MeetingSessionStatus)
}

/**
 * The audio and video of a meeting session. Here no media flows: [start] reports the audio session
 * started, [startRemoteVideo] the video session started and the host's tile added, [stop] the sessions
 * stopped (left) and the tile removed. The device's speaker is the one audio device.
 */
class AudioVideoFacade(private val configuration: MeetingSessionConfiguration, context: Context) {
    private val audioVideoObservers = mutableListOf<AudioVideoObserver>()
    private val tileObservers = mutableListOf<VideoTileObserver>()
    private val hostTile = VideoTileState(1, "host-of-" + configuration.meetingId, false)
    private val views = mutableMapOf<Int, DefaultVideoRenderView>()
    var chosenAudioDevice: MediaDevice? = null
        private set
    var started = false
        private set

    fun addAudioVideoObserver(observer: AudioVideoObserver) { audioVideoObservers += observer }
    /**
     * Metrics, realtime and device-change observers are dropped, so they never hear anything,
     * whereas the Chime SDK reports metrics, attendee changes and device changes to them.
     */
    fun addMetricsObserver(observer: MetricsObserver) {}
    fun addRealtimeObserver(observer: RealtimeObserver) {}
    fun addVideoTileObserver(observer: VideoTileObserver) { tileObservers += observer }
    fun addDeviceChangeObserver(observer: DeviceChangeObserver) {}

    fun listAudioDevices(): List<MediaDevice> = listOf(MediaDevice("speaker", MediaDeviceType.AUDIO_BUILTIN_SPEAKER))
    fun chooseAudioDevice(mediaDevice: MediaDevice) { chosenAudioDevice = mediaDevice }

    fun start() {
        started = true
        // Both callbacks arrive inside start on the caller's thread, while the Chime SDK connects
        // and reports them later, asynchronously.
        audioVideoObservers.forEach { it.onAudioSessionStartedConnecting(false); it.onAudioSessionStarted(false) }
    }

    fun startRemoteVideo() {
        audioVideoObservers.forEach { it.onVideoSessionStartedConnecting(); it.onVideoSessionStarted(MeetingSessionStatus(MeetingSessionStatusCode.OK)) }
        tileObservers.forEach { it.onVideoTileAdded(hostTile) }
    }

    fun stop() {
        if (!started) return
        started = false
        tileObservers.forEach { it.onVideoTileRemoved(hostTile) }
        audioVideoObservers.forEach { it.onAudioSessionStopped(MeetingSessionStatus(MeetingSessionStatusCode.Left)) }
    }

    fun bindVideoView(videoView: VideoRenderView, tileId: Int) {
        (videoView as? DefaultVideoRenderView)?.let { it.boundTileId = tileId; views[tileId] = it }
    }

    fun unbindVideoView(tileId: Int) {
        views.remove(tileId)?.boundTileId = null
    }
}
