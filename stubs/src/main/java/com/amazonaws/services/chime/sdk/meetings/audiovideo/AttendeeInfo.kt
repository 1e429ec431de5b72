// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
package com.amazonaws.services.chime.sdk.meetings.audiovideo

/** One attendee of a meeting. */
data class AttendeeInfo(val attendeeId: String, val externalUserId: String)
