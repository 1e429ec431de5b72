/*
 * Shows every banner in one carousel row: the adapter reports a single item while banners is
 * non-empty, and its holder hands the whole list to a ViewPager linked to a tab strip.
 * Auto-advance runs through a main-thread Handler that posts the holder's auto-scroll task after 5
 * seconds. Binding, window attach and the pager returning to idle repost the task, while detach,
 * recycle and any scroll-state change cancel it. Set banners before binding, as bind and attach
 * read it.
 */
package app.ui.click

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torvera.android.torvera_tv.R
import app.binding3.TabsBinding
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel

class ArchiveBannerAdapter(onBannerClicked: (ArchivePanel.Banner) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val onBannerClicked = onBannerClicked
    var banners = emptyList<ArchivePanel.Banner>()

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_archive_panels_banner_carousel
    }


    override fun getItemCount(): Int {
        // The whole carousel is one row, so 4 banners give a count of 1 and an empty list gives 0.
        if (banners.isNotEmpty()) {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TabsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    class BannerViewHolder constructor(val binding: TabsBinding) : RecyclerView.ViewHolder(binding.root) {
        val pagerAdapter = EpisodeGuest()
        /**
         * The object reads handle and autoScrollTask only when a callback runs, after
         * construction, so declaring it above them works.
         */
        private val onPageChangeListener = object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Any scroll state, such as a user drag, cancels the pending advance, so no timer
                // fires in the middle of a swipe.
                handle.removeCallbacks(this@BannerViewHolder.autoScrollTask)
                when(state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Reposting on return to idle restarts the 5-second wait after each page
                        // change.
                        handle.postDelayed(autoScrollTask, 5000L)
                    }
                }

            }

        }
        private val handle = Handler(Looper.getMainLooper())
        private val autoScrollTask = AutoScrollTask(this)

        init {
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.addOnPageChangeListener(onPageChangeListener)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }

        fun bind(banners: List<ArchivePanel.Banner>, onBannerClicked: (ArchivePanel.Banner) -> Unit) {
            pagerAdapter.banners = banners
            pagerAdapter.onBannerClicked = onBannerClicked
            binding.setVisible(banners.size > 1)
            // Cancelling first keeps at most one pending task when the same holder is bound again.
            handle.removeCallbacks(autoScrollTask)
            // Auto-scroll only when there is more than one banner
            if (banners.size > 1) {
                handle.postDelayed(autoScrollTask, 5000L)
            }

            binding.executePendingBindings()
        }

        fun stopAutoScroll() {
            handle.removeCallbacks(autoScrollTask)
        }

        fun startAutoScroll(enabled: Boolean) {
            handle.removeCallbacks(autoScrollTask)
            if (enabled) {
                handle.postDelayed(autoScrollTask, 5000L)
            }
        }
    }

    /**
     * Restarts the timer when the row comes back on screen, only if there is more than one banner;
     * the cast assumes this adapter creates only BannerViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as BannerViewHolder).startAutoScroll(banners.size > 1)
    }

    /**
     * Detach and recycle both cancel the task, so the Handler stops posting for a row that is off
     * screen or being reused.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as BannerViewHolder).stopAutoScroll()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as BannerViewHolder).stopAutoScroll()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BannerViewHolder
        viewHolder.bind(banners, onBannerClicked)
    }
}
