/*
 * Grants the permissions the permission fragment asks for, builds a call with fixed meeting data,
 * and launches the calling screen through its activity-result contract. Accepting the call
 * finishes that screen with `RESULT_OK` and starts the next activity. The next activity is
 * launched from the captured intent, and the test polls the main looper until the meeting's video
 * view has a tile bound.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkCall
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkMeAttendee
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkMeMedialPlacement
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkMeMeeting
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkMeMeetingAttendee
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A special-talk call: accepting it on the calling screen (microphone allowed) opens the meeting,
 * which joins through the Chime stand-in and shows the host's video.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialTalkCallTest {
    @Test
    fun acceptedCallOpensTheMeetingWithTheHostsVideo() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With these permissions already granted, accepting proceeds without any runtime
        // permission prompt.
        shadowOf(app).grantPermissions(*LiveSpecialTalkPermissionFragment.PERMISSIONS)
        // The meeting id set here reappears in the expected content description
        // "host-of-meeting-1" below.
        val meeting = SpecialTalkMeMeeting("meeting-1", SpecialTalkMeMedialPlacement("fallback", "host", "signaling", "turn"), "ap-northeast-1")
        val call = SpecialTalkCall(1, 7, "Aiko T", "icon", "Hello", SpecialTalkMeMeetingAttendee(null, meeting, SpecialTalkMeAttendee("attendee-1", "token-1")))
        // The intent comes from the same contract callers use, so the extras layout matches what
        // the activity reads.
        val intent = LiveSpecialTalkCallingActivity.SpecialTalkCallContract()
            .createIntent(app, LiveSpecialTalkCallingActivity.Input("Cooking Live", call, 1))
        val calling = Robolectric.buildActivity(LiveSpecialTalkCallingActivity::class.java, intent).setup().get()
        assertEquals("Cooking Live", calling.findViewById<TextView>(R.id.special_talk_program_title).text)

        calling.findViewById<Button>(R.id.special_talk_accept).performClick()
        // The calling screen finishes itself on accept and reports `RESULT_OK` to its caller.
        assertTrue(calling.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(calling).resultCode)
        val next = shadowOf(calling).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val video = screen.findViewById<DefaultVideoRenderView>(R.id.special_talk_video)
        val end = System.currentTimeMillis() + 10_000
        // Joining and binding the tile are asynchronous, so the loop idles the main looper for up
        // to 10 seconds.
        while (video.boundTileId == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        // Tile id 1 is the first tile bound, and it must carry the host's video.
        assertEquals(1, video.boundTileId)
        assertEquals("host-of-meeting-1", video.contentDescription)
    }
}
