/*
 * Runs a one-on-one call screen on an Amazon Chime SDK meeting session, built from the
 * SpecialTalkCall carried in the launch intent. onCreate builds the session from the call's
 * meeting and attendee credentials, registers for audio device changes and wires up the result of
 * the finish dialog. onStart picks an audio device and starts audio plus remote video on a
 * background thread, and onStop stops the session and resets audio routing. The add and remove
 * video-tile callbacks and the poor-connection toast are handed to the main looper before they
 * touch views, and binding a remote tile ends the connecting state. Leaving goes through a confirm
 * dialog whose outcome is logged, while an audio session stopped as rejected or disconnected
 * closes the screen directly.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileState
import com.amazonaws.services.chime.sdk.meetings.device.DeviceChangeObserver
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.amazonaws.services.chime.sdk.meetings.session.Attendee
import com.amazonaws.services.chime.sdk.meetings.session.CreateAttendeeResponse
import com.amazonaws.services.chime.sdk.meetings.session.CreateMeetingResponse
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.MediaPlacement
import com.amazonaws.services.chime.sdk.meetings.session.Meeting
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatus
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatusCode
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.util.DialogHelpers
import com.torvera.android.torvera_tv.appcore.ui.util.DialogUtils
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PureeLogs2
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkCall
import app.common.AppConfig
import com.torvera.android.torvera_tv.databinding.LiveSpecialTalkMeetingBinding
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.concurrent.Executors
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
internal class LiveSpecialTalkMeetingActivity : Hilt_LiveSpecialTalkMeetingActivity() {

    companion object {

        /**
         * Extra keys shared by createIntent and the lazy readers below, so writer and reader must
         * use the same constants.
         */
        private const val SPECIAL_TALK_CALL = "special_talk_call"
        private const val EPISODE_ID = "episode_id"

        /**
         * The call is read back as a Parcelable under SPECIAL_TALK_CALL, and the episode id as an
         * Int, so both extras must keep these types.
         */
        fun createIntent(context: Context, specialTalkCall: SpecialTalkCall, episodeId: Int): Intent = Intent(context, LiveSpecialTalkMeetingActivity::class.java).apply {
            putExtra(SPECIAL_TALK_CALL, specialTalkCall)
            putExtra(EPISODE_ID, episodeId)
        }
    }

    /**
     * Injected by Hilt during super.onCreate; consoleLogger reads it lazily, first inside
     * createMeetingSession, which runs after that injection.
     */
    @Inject
    lateinit var appConfig: AppConfig

    private lateinit var binding: LiveSpecialTalkMeetingBinding
    /**
     * Assigned in onCreate; every listener and onStart/onStop use it, so touching it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var audioVideo: AudioVideoFacade
    private val audioManager: AudioManager by lazy { ContextCompat.getSystemService(this, AudioManager::class.java)!! }
    /**
     * Debug builds log SDK output at DEBUG; other builds turn SDK logging off.
     */
    private val consoleLogger: ConsoleLogger by lazy { if (appConfig.debug) ConsoleLogger(LogLevel.DEBUG) else ConsoleLogger(LogLevel.OFF) }
    /**
     * A missing or wrongly typed extra throws IllegalStateException on first access, which happens
     * in createMeetingSession during onCreate.
     */
    private val specialTalkCall: SpecialTalkCall by lazy { (intent.getParcelableExtra<Parcelable>(SPECIAL_TALK_CALL) as? SpecialTalkCall) ?: error("Special talk call required") }
    /**
     * Falls back to 0 when the extra is absent; it is used only in analytics events.
     */
    private val episodeId: Int by lazy { intent.getIntExtra(EPISODE_ID, 0) }
    /**
     * Re-runs the same filtering and lowest-order choice that onStart applies to the initial
     * device list.
     */
    private val deviceChangeListener = object : DeviceChangeObserver {
        override fun onAudioDeviceChanged(freshAudioDeviceList: List<MediaDevice>) {
            Timber.d("onAudioDeviceChanged")
            setDevices(freshAudioDeviceList)
        }
    }
    /**
     * Most callbacks only log; onAudioSessionStopped and onConnectionBecamePoor are the ones that
     * change what the user sees.
     */
    private val audioVideoListener = object : AudioVideoObserver {
        override fun onAudioSessionCancelledReconnect() {
            Timber.d("onAudioSessionCancelledReconnect")
        }

        override fun onAudioSessionDropped() {
            Timber.d("onAudioSessionDropped")
        }

        override fun onAudioSessionStarted(reconnecting: Boolean) {
            Timber.d("onAudioSessionStarted")
        }

        override fun onAudioSessionStartedConnecting(reconnecting: Boolean) {
            Timber.d("onAudioSessionStartedConnecting")
        }

        override fun onAudioSessionStopped(sessionStatus: MeetingSessionStatus) {
            Timber.d("onAudioSessionStopped: $sessionStatus")
            // Only AudioAuthenticationRejected and AudioDisconnected end the screen; every other
            // status code is just logged.
            when (sessionStatus.statusCode) {
                MeetingSessionStatusCode.OK -> Timber.d("MeetingSessionStatusCode.OK")
                MeetingSessionStatusCode.Left -> Timber.d("MeetingSessionStatusCode.Left")
                MeetingSessionStatusCode.AudioJoinedFromAnotherDevice -> Timber.d("MeetingSessionStatusCode.AudioJoinedFromAnotherDevice")
                MeetingSessionStatusCode.AudioDisconnectAudio -> Timber.d("MeetingSessionStatusCode.AudioDisconnectAudio")
                // Shows an error toast, then closes the activity.
                MeetingSessionStatusCode.AudioAuthenticationRejected -> {
                    Timber.d("MeetingSessionStatusCode.AudioAuthenticationRejected")
                    Toast.makeText(
                        this@LiveSpecialTalkMeetingActivity,
                        R.string.live_special_talk_meeting_error,
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
                MeetingSessionStatusCode.AudioCallAtCapacity -> Timber.d("MeetingSessionStatusCode.AudioCallAtCapacity")
                MeetingSessionStatusCode.AudioCallEnded -> Timber.d("MeetingSessionStatusCode.AudioCallEnded")
                MeetingSessionStatusCode.AudioInternalServerError -> Timber.d("MeetingSessionStatusCode.AudioInternalServerError")
                MeetingSessionStatusCode.AudioServiceUnavailable -> Timber.d("MeetingSessionStatusCode.AudioServiceUnavailable")
                // Closes the activity without a toast.
                MeetingSessionStatusCode.AudioDisconnected -> {
                    Timber.d("MeetingSessionStatusCode.AudioDisconnected")
                    finish()
                }
                MeetingSessionStatusCode.ConnectionHealthReconnect -> Timber.d("MeetingSessionStatusCode.ConnectionHealthReconnect")
                MeetingSessionStatusCode.NetworkBecamePoor -> Timber.d("MeetingSessionStatusCode.NetworkBecamePoor")
                MeetingSessionStatusCode.VideoServiceFailed -> Timber.d("MeetingSessionStatusCode.VideoServiceFailed")
                MeetingSessionStatusCode.VideoAtCapacityViewOnly -> Timber.d("MeetingSessionStatusCode.VideoAtCapacityViewOnly")
                else -> Timber.d("MeetingSessionStatusCode = null")
            }
        }

        override fun onConnectionBecamePoor() {
            Timber.d("onConnectionBecamePoor")
            // Posted to the main looper so the Toast is created on the UI thread.
            handler.post {
                Toast.makeText(
                    this@LiveSpecialTalkMeetingActivity,
                    R.string.live_special_talk_meeting_became_poor_connection,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        override fun onConnectionRecovered() {
            Timber.d("onConnectionRecovered")
        }

        override fun onVideoSessionStarted(sessionStatus: MeetingSessionStatus) {
            Timber.d("onVideoSessionStarted")
        }

        override fun onVideoSessionStartedConnecting() {
            Timber.d("onVideoSessionStartedConnecting")
        }

        override fun onVideoSessionStopped(sessionStatus: MeetingSessionStatus) {
            Timber.d("onVideoSessionStopped: ${sessionStatus.statusCode}")
        }
    }
    /**
     * Add and remove work runs on the main looper, and videoTileStates is only read or written
     * there, so it needs no locking.
     */
    private val videoTileListener = object : VideoTileObserver {
        override fun onVideoTileAdded(tileState: VideoTileState) {
            Timber.d("onVideoTileAdded")
            handler.post {
                // Ignores the local tile and any tile already bound; for example a second add for
                // tile 3 does nothing. All remote tiles render into the single binding.video view.
                if (!videoTileStates.containsKey(tileState.tileId) && !tileState.isLocalTile) {
                    Timber.d("bindVideoView")
                    audioVideo.bindVideoView(binding.video, tileState.tileId)
                    binding.video.contentDescription = tileState.attendeeId.toString()
                    videoTileStates[tileState.tileId] = tileState
                    // Binding a remote tile ends the connecting state that startMeeting set to
                    // true.
                    connecting.postValue(false)
                }
            }
        }

        override fun onVideoTilePaused(tileState: VideoTileState) {
            Timber.d("onVideoTilePaused")
        }

        override fun onVideoTileRemoved(tileState: VideoTileState) {
            Timber.d("onVideoTileRemoved")
            handler.post {
                // Only tiles bound in onVideoTileAdded are unbound, so removing the local tile or
                // an unknown id is a no-op.
                if (videoTileStates.containsKey(tileState.tileId)) {
                    Timber.d("unbindVideoView")
                    audioVideo.unbindVideoView(tileState.tileId)
                    videoTileStates.remove(tileState.tileId)
                }
            }
        }

        override fun onVideoTileResumed(tileState: VideoTileState) {
            Timber.d("onVideoTileResumed")
        }

        override fun onVideoTileSizeChanged(tileState: VideoTileState) {
            Timber.d("onVideoTileSizeChanged")
        }
    }
    /**
     * Both observers only write log lines.
     */
    private val metricsObserver = LiveSpecialTalkMetricsObserver()
    private val realtimeObserver = LiveSpecialTalkRealtimeObserver()
    /**
     * Rebuilt from scratch by each setDevices call, holding the filtered list the choice was made
     * from.
     */
    private val audioDevices = mutableListOf<MediaDevice>()
    /**
     * Tile id to state for remote tiles currently bound to binding.video.
     */
    private val videoTileStates = mutableMapOf<Int, VideoTileState>()
    /**
     * Main-looper handler the video-tile and poor-connection callbacks use to reach the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True from startMeeting until a remote tile is bound; set with postValue because startMeeting
     * runs on the executor thread.
     */
    val connecting = MutableLiveData(false)

    /**
     * Copies the server-issued meeting and attendee data into the SDK configuration; a null
     * attendee, meeting or inner attendee makes the !! throw and aborts onCreate.
     */
    private fun createMeetingSession(): MeetingSession {
        val meeting = specialTalkCall.attendee!!.meeting!!
        val attendee = specialTalkCall.attendee!!.attendee!!
        // The attendee's external user id is the call's userId as a string, paired with the
        // server-issued attendeeId and joinToken.
        val configuration = MeetingSessionConfiguration(
            CreateMeetingResponse(
                Meeting(
                    "",
                    MediaPlacement(
                        meeting.mediaPlacement.audioFallbackUrl,
                        meeting.mediaPlacement.audioHostUrl,
                        meeting.mediaPlacement.signalingUrl,
                        meeting.mediaPlacement.turnControlUrl
                    ),
                    meeting.mediaRegion,
                    meeting.meetingId
                )
            ),
            CreateAttendeeResponse(
                Attendee(
                    attendee.attendeeId,
                    specialTalkCall.userId.toString(),
                    attendee.joinToken
                )
            )
        )

        return DefaultMeetingSession(
            configuration,
            consoleLogger,
            applicationContext
        )
    }

    private fun setDevices(list: List<MediaDevice>) {
        Timber.d("setDevices: $list")
        // Devices of type OTHER are dropped; if nothing remains, no device is chosen.
        audioDevices.clear()
        audioDevices.addAll(list.filter { it.type != MediaDeviceType.OTHER })
        // Use the device with the lowest order
        audioDevices.minByOrNull { it.order }?.let {
            audioVideo.chooseAudioDevice(it)
        }
    }

    /**
     * Runs on the executor thread from onStart; observers are added before start so early session
     * callbacks reach them.
     */
    private fun startMeeting() {
        Timber.d("startMeeting")
        connecting.postValue(true)
        audioVideo.addAudioVideoObserver(audioVideoListener)
        audioVideo.addMetricsObserver(metricsObserver)
        audioVideo.addRealtimeObserver(realtimeObserver)
        audioVideo.addVideoTileObserver(videoTileListener)
        // Audio starts first, then remote video is requested so tiles can arrive.
        audioVideo.start()
        audioVideo.startRemoteVideo()
    }

    /**
     * Shows the confirm dialog under the tag "finish_special_talk"; the button pressed is handled
     * by the callback registered with the same tag in onCreate.
     */
    fun showFinishDialog() {
        Puree.send(PureeLogs2.specialTalkFinishDialogShown(episodeId))
        DialogUtils.show(
            this,
            "finish_special_talk",
            title = getString(R.string.live_special_talk_meeting_finish_title),
            message = getString(R.string.live_special_talk_meeting_finish_message),
            positiveButtonText = getString(R.string.live_special_talk_meeting_finish_positive),
            negativeButtonText = getString(R.string.common_cancel)
        )
    }

    /**
     * Back never closes the screen directly; only the positive dialog button does.
     */
    override fun onBackPressed() {
        showFinishDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<LiveSpecialTalkMeetingBinding>(
            this,
            R.layout.activity_live_special_talk_meeting
        ).apply {
            lifecycleOwner = this@LiveSpecialTalkMeetingActivity
            activity = this@LiveSpecialTalkMeetingActivity
        }
        // Keeps the display awake for as long as the call screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // One session per activity instance; only its audioVideo facade is kept.
        audioVideo = createMeetingSession().audioVideo
        audioVideo.addDeviceChangeObserver(deviceChangeListener)

        // Positive logs the finish and closes the activity; any other result logs a cancellation
        // and the call continues.
        DialogHelpers.show(
            this,
            supportFragmentManager,
            "finish_special_talk"
        ) {
            when (it) {
                DialogHelpers.DialogResult.POSITIVE -> {
                    Puree.send(PureeLogs2.specialTalkFinished(episodeId))
                    finish()
                }
                else -> Puree.send(PureeLogs2.specialTalkFinishCanceled(episodeId))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides status and navigation bars again on each resume; a swipe shows them only briefly.
        WindowCompat.getInsetsController(window, binding.root)?.also { controller ->
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onStart() {
        super.onStart()
        // Lists devices and starts the meeting off the main thread; shutdown lets the queued task
        // finish and then frees the thread, and each onStart creates a new executor.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            setDevices(audioVideo.listAudioDevices())
            startMeeting()
        }
        executor.shutdown()
    }

    override fun onStop() {
        super.onStop()
        // Stops the session whenever the screen is no longer visible; onStart starts it again on
        // return.
        audioVideo.stop()
        // Restores normal audio mode and turns the speakerphone off after the session stops.
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
    }
}
