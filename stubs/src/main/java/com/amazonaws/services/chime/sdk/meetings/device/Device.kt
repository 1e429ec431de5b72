// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
package com.amazonaws.services.chime.sdk.meetings.device

enum class MediaDeviceType { AUDIO_BLUETOOTH, AUDIO_WIRED_HEADSET, AUDIO_BUILTIN_SPEAKER, AUDIO_HANDSET, VIDEO_FRONT_CAMERA, VIDEO_BACK_CAMERA, OTHER }

/** An audio or video device; a lower [order] is preferred. */
data class MediaDevice(val label: String, val type: MediaDeviceType) {
    val order: Int = type.ordinal
}

interface DeviceChangeObserver {
    fun onAudioDeviceChanged(freshAudioDeviceList: List<MediaDevice>)
}
