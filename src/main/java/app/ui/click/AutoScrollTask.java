/*
 * Runnable that moves a banner holder's ViewPager forward one page with a smooth scroll, wrapping
 * from the last page back to the first.
 */
package app.ui.click;

import androidx.viewpager.widget.ViewPager;

public final class AutoScrollTask implements Runnable {
    public final ArchiveBannerAdapter.BannerViewHolder carousel;

    public AutoScrollTask(ArchiveBannerAdapter.BannerViewHolder carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void run() {
        ArchiveBannerAdapter.BannerViewHolder holder = this.carousel;
        ViewPager pager = holder.getBinding().viewPager;
        // Moves to the next page, wrapping around to the first one.
        int next = (pager.getCurrentItem() + 1) % holder.getPagerAdapter().getCount();
        pager.setCurrentItem(next, true);
    }
}
