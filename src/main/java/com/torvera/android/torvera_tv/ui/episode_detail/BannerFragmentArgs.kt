package com.torvera.android.torvera_tv.ui.episode_detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The arguments of [ArchiveBannerFragment] (as Safe Args writes them): the archived episode it offers gold for. */
data class ArchiveBannerFragmentArgs(val episodeId: Int) : NavArgs {
    fun toBundle(): Bundle = bundleOf("episodeId" to episodeId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ArchiveBannerFragmentArgs(bundle.getInt("episodeId"))
    }
}

/** The arguments of [SpecialVideoBannerFragment] (as Safe Args writes them): the episode and its special video. */
data class SpecialVideoBannerFragmentArgs(val episodeId: Int, val specialVideoId: Int) : NavArgs {
    fun toBundle(): Bundle = bundleOf("episodeId" to episodeId, "specialVideoId" to specialVideoId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SpecialVideoBannerFragmentArgs(bundle.getInt("episodeId"), bundle.getInt("specialVideoId"))
    }
}
