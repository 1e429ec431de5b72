package com.torvera.android.torvera_tv.ui.episode_digests

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter

/**
 * The digests' pages: one empty frame per digest, made once; the activity puts the player's page into the frame
 * of the selected digest ([getLayout]).
 */
class EpisodeDigestsPagerAdapter(context: Context, private val size: Int) : PagerAdapter() {
    private val layouts = List(size) { FrameLayout(context) }

    fun getLayout(position: Int): FrameLayout = layouts[position]

    override fun getCount() = size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any = layouts[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(`object` as View)
}
