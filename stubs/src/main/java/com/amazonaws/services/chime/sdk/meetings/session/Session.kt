// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
// A meeting session here joins no media service: starting it reports the audio and video sessions as
// started and the other attendee's (the host's) video tile as added, as the real service does once joined.
package com.amazonaws.services.chime.sdk.meetings.session

import android.content.Context
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade
import com.amazonaws.services.chime.sdk.meetings.utils.logger.Logger

data class MediaPlacement(val audioFallbackUrl: String, val audioHostUrl: String, val signalingUrl: String, val turnControlUrl: String)

data class Meeting(val externalMeetingId: String?, val mediaPlacement: MediaPlacement, val mediaRegion: String, val meetingId: String)

data class CreateMeetingResponse(val meeting: Meeting)

data class Attendee(val attendeeId: String, val externalUserId: String, val joinToken: String)

data class CreateAttendeeResponse(val attendee: Attendee)

/** The meeting and the attendee to join it as. */
class MeetingSessionConfiguration(createMeetingResponse: CreateMeetingResponse, createAttendeeResponse: CreateAttendeeResponse) {
    val meetingId: String = createMeetingResponse.meeting.meetingId
    val credentials: Attendee = createAttendeeResponse.attendee
}

interface MeetingSession {
    val configuration: MeetingSessionConfiguration
    val audioVideo: AudioVideoFacade
}

class DefaultMeetingSession(override val configuration: MeetingSessionConfiguration, logger: Logger, context: Context) : MeetingSession {
    override val audioVideo: AudioVideoFacade = AudioVideoFacade(configuration, context)
}

enum class MeetingSessionStatusCode {
    OK, Left, AudioJoinedFromAnotherDevice, AudioDisconnectAudio, AudioAuthenticationRejected, AudioCallAtCapacity,
    AudioCallEnded, AudioInternalServerError, AudioServiceUnavailable, AudioDisconnected, ConnectionHealthReconnect,
    NetworkBecamePoor, VideoServiceFailed, VideoAtCapacityViewOnly
}

data class MeetingSessionStatus(val statusCode: MeetingSessionStatusCode?)
