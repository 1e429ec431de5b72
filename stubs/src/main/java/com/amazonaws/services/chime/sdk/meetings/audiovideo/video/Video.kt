// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The state of a video tile: whose video it is and whether it is this device's own. */
data class VideoTileState(val tileId: Int, val attendeeId: String, val isLocalTile: Boolean)

interface VideoTileObserver {
    fun onVideoTileAdded(tileState: VideoTileState)
    fun onVideoTileRemoved(tileState: VideoTileState)
    fun onVideoTilePaused(tileState: VideoTileState)
    fun onVideoTileResumed(tileState: VideoTileState)
    fun onVideoTileSizeChanged(tileState: VideoTileState)
}

interface VideoRenderView

/** The view a remote video tile is shown in; [boundTileId] is the tile bound to it, or null. */
open class DefaultVideoRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), VideoRenderView {
    var boundTileId: Int? = null
}
