/*
 * Feeds a RecyclerView with a mixed list of HomeItem subtypes, using each row's layout resource id
 * as its view type so that getItemViewType, onCreateViewHolder and onBindViewHolder pick the same
 * branch for an item. ListAdapter diffs submitted lists through TopPanelDiffCallback, and clicks
 * are forwarded to the two constructor callbacks. The banner carousel holder owns a ViewPager, a
 * main-looper Handler and an AutoScrollRunnable. Binding, the pager going idle and attaching to a
 * window each cancel any pending run before posting a new one with a 5000 ms delay.
 */
package app.airlist

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.autoscroll.AutoScrollRunnable
import app.binding3.CardBaseBinding
import app.binding3.OnAirEpisodeBinding
import app.binding3.PanelBaseBinding
import app.binding3.PlanningEpisodeBinding
import app.binding3.TabPagerBinding
import app.binding3.TimestampBaseBinding
import app.live.HomeItem
import androidx.databinding.DataBindingUtil

class TopPanelAdapter(
    private val onPanelClicked: (HomeItem) -> Unit,
    private val onBannerClicked: (HomeItem.Banner) -> Unit
) : ListAdapter<HomeItem, RecyclerView.ViewHolder>(
    TopPanelDiffCallback
) {
    object TopPanelDiffCallback : DiffUtil.ItemCallback<HomeItem>() {
        override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem) = oldItem == newItem
        /**
         * Items of different classes never match. Episodes match by id, so a changed episode is
         * diffed as an update of the same row. Carousel, date and divider items match only when
         * fully equal, so any change to them is treated as a removal plus an insertion. Any other
         * subtype never matches.
         */
        override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            return if (oldItem::class != newItem::class) {
                false
            } else {
                when (oldItem) {
                    is HomeItem.OnAirEpisode -> oldItem.id == (newItem as HomeItem.OnAirEpisode).id
                    is HomeItem.BannerCarousel -> oldItem == newItem
                    is HomeItem.UpcomingEpisode -> oldItem.id == (newItem as HomeItem.UpcomingEpisode).id
                    is HomeItem.UpcomingDate -> oldItem == newItem
                    is HomeItem.Divider -> oldItem == newItem
                    is HomeItem.PlanningEpisode -> oldItem.id == (newItem as HomeItem.PlanningEpisode).id
                    else -> false
                }
            }
        }
    }

    /**
     * The layout id doubles as the view type. Any other subtype yields 0, which onCreateViewHolder
     * rejects by throwing IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is HomeItem.OnAirEpisode -> R.layout.view_on_air_episode
        is HomeItem.BannerCarousel -> R.layout.view_tab_pager
        is HomeItem.UpcomingEpisode -> R.layout.view_upcoming_episode
        is HomeItem.UpcomingDate -> R.layout.view_upcoming_date
        is HomeItem.Divider -> R.layout.view_placeholder
        is HomeItem.PlanningEpisode -> R.layout.view_planning_episode
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_on_air_episode -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<OnAirEpisodeBinding>(inflater, R.layout.view_on_air_episode, parent, false)
                OnAirEpisodeViewHolder(binding)
            }
            R.layout.view_tab_pager -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<TabPagerBinding>(inflater, R.layout.view_tab_pager, parent, false)
                BannerCarouselViewHolder(binding)
            }
            R.layout.view_upcoming_episode -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CardBaseBinding>(inflater, R.layout.view_upcoming_episode, parent, false)
                UpcomingEpisodeViewHolder(binding)
            }
            R.layout.view_upcoming_date -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<TimestampBaseBinding>(inflater, R.layout.view_upcoming_date, parent, false)
                UpcomingDateViewHolder(binding)
            }
            R.layout.view_placeholder -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<PanelBaseBinding>(inflater, R.layout.view_placeholder, parent, false)
                // Only the root view is kept, because onBindViewHolder has no branch for
                // placeholders and binds nothing to them.
                PlaceholderViewHolder(binding.root)
            }
            R.layout.view_planning_episode -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<PlanningEpisodeBinding>(inflater, R.layout.view_planning_episode, parent, false)
                PlanningEpisodeViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OnAirEpisodeViewHolder -> {
                val item = getItem(position) as HomeItem.OnAirEpisode
                holder.binding.setItem(item)
                // Here the whole row is clickable, while upcoming episodes listen only on their
                // cardView. Planning episodes get no click listener in this adapter.
                holder.itemView.setOnClickListener(PanelClickListener(onPanelClicked, item))
                // Applies the new item right away instead of on the next frame, so a recycled row
                // does not briefly show its previous item.
                holder.binding.executePendingBindings()
            }
            is BannerCarouselViewHolder -> {
                val item = getItem(position) as HomeItem.BannerCarousel
                // The holder's pager adapter is reused across binds, so both its banner list and
                // its click callback are replaced on every bind.
                holder.bannerAdapter.banners = item.banners
                holder.bannerAdapter.onItemClick = onBannerClicked
                // Receives true only for two or more banners; for example, a single banner gives
                // false.
                holder.binding.setSelected(item.banners.size > 1)
                // Cancelling before posting keeps repeated binds of one holder from stacking
                // runnables. With zero or one banner, nothing is re-posted and auto-scroll stays
                // off.
                holder.handler.removeCallbacks(holder.autoScrollRunnable)

                if (item.banners.size > 1) {
                    holder.handler.postDelayed(holder.autoScrollRunnable, 5000)
                }

                holder.binding.executePendingBindings()
            }
            is UpcomingEpisodeViewHolder -> {
                val item = getItem(position) as HomeItem.UpcomingEpisode
                holder.binding.setItem(item)
                holder.binding.cardView.setOnClickListener { onPanelClicked(item) }
                holder.binding.executePendingBindings()
            }
            is UpcomingDateViewHolder -> {
                val item = getItem(position) as HomeItem.UpcomingDate
                holder.binding.setTime(item.startsAt)
                holder.binding.executePendingBindings()
            }
            is PlanningEpisodeViewHolder -> {
                val item = getItem(position) as HomeItem.PlanningEpisode
                holder.binding.setItem(item)
                holder.binding.executePendingBindings()
            }
        }
    }

    class OnAirEpisodeViewHolder(val binding: OnAirEpisodeBinding) : RecyclerView.ViewHolder(binding.root)

    class BannerCarouselViewHolder(val binding: TabPagerBinding) : RecyclerView.ViewHolder(binding.root) {
        val bannerAdapter = BannerPagerAdapter()
        val handler = Handler(Looper.getMainLooper())
        val autoScrollRunnable = AutoScrollRunnable(this, 1)

        init {
            val pageChangeListener = object : ViewPager.OnPageChangeListener {
                // The parameter named position is really the scroll state, and 0 is
                // ViewPager.SCROLL_STATE_IDLE. Any state change cancels the pending run, so a user
                // drag pauses auto-scroll, and reaching idle starts a fresh 5000 ms countdown.
                override fun onPageScrollStateChanged(position: Int) {
                    handler.removeCallbacks(autoScrollRunnable)

                    // restart auto scrolling once the pager is idle
                    if (position == 0) {
                        handler.postDelayed(autoScrollRunnable, 5000)
                    }
                }

                override fun onPageSelected(position: Int) = Unit
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            }

            with(binding.viewPager) {
                adapter = bannerAdapter
                addOnPageChangeListener(pageChangeListener)
            }

            // Gives the tab strip one tab per pager page, kept in step with the current page.
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            // Auto-scroll runs only while the item is attached to a window.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    handler.removeCallbacks(autoScrollRunnable)
                    // Checks the pager adapter's count, not the bound item, so the check reflects
                    // the banners set by the most recent bind.
                    if (bannerAdapter.count > 1) {
                        handler.postDelayed(autoScrollRunnable, 5000)
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {
                    // Cancels the pending run so a carousel scrolled off screen stops posting page
                    // changes.
                    handler.removeCallbacks(autoScrollRunnable)
                }
            })
        }
    }

    class UpcomingEpisodeViewHolder(val binding: CardBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class UpcomingDateViewHolder(val binding: TimestampBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PlanningEpisodeViewHolder(val binding: PlanningEpisodeBinding) : RecyclerView.ViewHolder(binding.root)
}
