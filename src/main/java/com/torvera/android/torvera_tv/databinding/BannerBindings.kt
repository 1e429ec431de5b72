/*
 * Bindings for the archive and special-video banner fragments, each inflating its own layout
 * through a companion inflate and wiring that layout's register button only once a fragment is
 * assigned. Assigning fragment stores it and attaches a click listener that calls openLanvaTia on
 * that fragment.
 */
package com.torvera.android.torvera_tv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.episode_detail.ArchiveBannerFragment
import com.torvera.android.torvera_tv.ui.episode_detail.SpecialVideoBannerFragment

/** fragment_archive_banner (as the data-binding compiler would write it): its register button opens gold registration. */
class FragmentArchiveBannerBinding(root: View) : SpecialTalkBinding(null, root) {
    var fragment: ArchiveBannerFragment? = null
        set(value) {
            // The elvis return skips both the store and the listener setup on null, so assigning
            // null keeps the previous fragment and its listener in place.
            field = value ?: return
            root.findViewById<Button>(R.id.archive_banner_register).setOnClickListener { value.openLanvaTia() }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            FragmentArchiveBannerBinding(inflater.inflate(R.layout.fragment_archive_banner, container, attachToParent))
    }
}

/** fragment_special_video_banner (as the data-binding compiler would write it): its register button opens gold registration. */
class FragmentSpecialVideoBannerBinding(root: View) : SpecialTalkBinding(null, root) {
    var fragment: SpecialVideoBannerFragment? = null
        set(value) {
            // Same rule as the archive banner: a null assignment leaves the field and listener
            // unchanged.
            field = value ?: return
            root.findViewById<Button>(R.id.special_video_banner_register).setOnClickListener { value.openLanvaTia() }
        }

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns the container rather than the inflated
         * view, and the binding then wraps and searches that container.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            FragmentSpecialVideoBannerBinding(inflater.inflate(R.layout.fragment_special_video_banner, container, attachToParent))
    }
}
