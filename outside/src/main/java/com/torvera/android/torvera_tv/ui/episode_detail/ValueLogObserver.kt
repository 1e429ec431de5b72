package com.torvera.android.torvera_tv.ui.episode_detail

import androidx.lifecycle.Observer
import com.torvera.android.torvera_tv.core.data.db.entity.PlaybackState

/**
 * Stateless singleton shared by every observer; null values are logged as text too.
 */
internal object ValueLogObserver : Observer<PlaybackState?> {
    override fun onChanged(value: PlaybackState?) {
        k.a.a.e(value.toString())
    }
}
