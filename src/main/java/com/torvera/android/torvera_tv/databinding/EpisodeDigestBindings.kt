/*
 * Bindings for the episode-digests screen: the activity's pager, tab strip and control buttons,
 * each page's player view, and each tab's teacher icon and name. The activity binding is built by
 * a DataBinderMapper with a component, while the item bindings inflate their own layouts through
 * companion inflate. Assigning handler connects four buttons to the activity's click methods by
 * method reference, and volumeOn toggles mute and volume so that one of them shows and the other
 * is gone.
 */
package com.torvera.android.torvera_tv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui.loadImage
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.torvera.android.torvera_tv.ui.episode_digests.EpisodeDigestsActivity

/**
 * activity_episode_digests (as the data-binding compiler would write it): the pager and its tab strip, the close,
 * mute, volume and continue-to-episode buttons wired to the handler; volumeOn shows mute while the sound is on and
 * volume while it is off.
 */
class ActivityEpisodeDigestsBinding(component: Any?, root: View) : SpecialTalkBinding(component, root) {
    val tabLayout: TabLayout = root.findViewById(R.id.episode_digests_tabs)
    val exoPlayerViewPager: ViewPager = root.findViewById(R.id.episode_digests_pager)
    private val muteButton: View = root.findViewById(R.id.episode_digests_mute)
    private val volumeButton: View = root.findViewById(R.id.episode_digests_volume)

    var handler: EpisodeDigestsActivity? = null
        set(value) {
            // A null handler returns before any wiring, so listeners from an earlier handler stay
            // attached.
            field = value ?: return
            root.findViewById<View>(R.id.episode_digests_close).setOnClickListener(value::handleCloseClick)
            root.findViewById<View>(R.id.episode_digests_continue).setOnClickListener(value::handleLiveContinueClick)
            muteButton.setOnClickListener(value::handleMuteClick)
            volumeButton.setOnClickListener(value::handleVolumeClick)
        }

    /**
     * The initial true does not run the setter, so both buttons keep their layout visibility until
     * volumeOn is first assigned; after that, true shows mute and hides volume, and false does the
     * opposite.
     */
    var volumeOn: Boolean = true
        set(value) {
            field = value
            muteButton.visibility = if (value) View.VISIBLE else View.GONE
            volumeButton.visibility = if (value) View.GONE else View.VISIBLE
        }
}

/** item_episode_digest: a digest's page, the player's view. */
class ItemEpisodeDigestBinding(root: View) : SpecialTalkBinding(null, root) {
    val exoPlayerView: PlayerView = root.findViewById(R.id.progress)

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            ItemEpisodeDigestBinding(inflater.inflate(R.layout.item_episode_digest, container, attachToParent))
    }
}

/** item_episode_digest_teacher_tab: a digest's tab, its teacher's icon and name. */
class ItemEpisodeDigestTeacherBinding(root: View) : SpecialTalkBinding(null, root) {
    /**
     * Both views are found by tag rather than by id, taking the first matching view in the
     * inflated tree.
     */
    private val image: ImageView = root.findViewWithTag("binding_1")
    private val name: TextView = root.findViewWithTag("binding_2")

    var digest: EpisodeDigest? = null
        set(value) {
            // A null digest or a digest without a teacher passes null to loadImage and sets the
            // name's text to null.
            field = value
            image.loadImage(value?.teacher?.iconImageUrl, null)
            name.text = value?.teacher?.name
        }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            ItemEpisodeDigestTeacherBinding(inflater.inflate(R.layout.item_episode_digest_teacher_tab, container, attachToParent))
    }
}
