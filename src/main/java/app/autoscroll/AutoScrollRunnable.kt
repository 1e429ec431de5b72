package app.autoscroll

import app.airlist.TopPanelAdapter

/**
 * Posted by the top panels' banner carousel: moves the carousel's
 * pager [step] pages on, back to the first after the last. The pager's idle callback posts it again.
 */
class AutoScrollRunnable(
    private val holder: TopPanelAdapter.BannerCarouselViewHolder,
    private val step: Int,
) : Runnable {
    override fun run() {
        val pager = holder.binding.viewPager
        val count = pager.adapter?.count ?: return
        if (count > 0) pager.currentItem = (pager.currentItem + step) % count
    }
}
