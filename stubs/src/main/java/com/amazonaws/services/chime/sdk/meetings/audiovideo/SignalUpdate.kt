// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
package com.amazonaws.services.chime.sdk.meetings.audiovideo

/** An attendee whose signal strength changed. */
data class SignalUpdate(val attendeeInfo: AttendeeInfo)
