/*
 * Writes each playback state it receives, null included, to Timber at verbose level.
 */
package com.torvera.android.torvera_tv.ui.episode_detail

import androidx.lifecycle.Observer
import app.playback.EpisodePlaybackState

internal object ValueLogObserver : Observer<EpisodePlaybackState?> {
    override fun onChanged(value: EpisodePlaybackState?) {
        timber.log.Timber.v(value.toString())
    }
}
