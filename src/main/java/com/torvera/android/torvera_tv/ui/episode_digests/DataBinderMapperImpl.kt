package com.torvera.android.torvera_tv.ui.episode_digests

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.databinding.ActivityEpisodeDigestsBinding

/** The data-binding mapper of the episode-digests screen's layout (set as its activity's content). */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_episode_digests -> ActivityEpisodeDigestsBinding(bindingComponent, view)
        else -> null
    }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
