/*
 * Feeds a ViewPager one inflated, data-bound banner view per entry in banners, and gives each page
 * a click listener built from this adapter and the page's position.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding3.BannerBaseBinding
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel

/**
 * The pages of the archive's banner carousel, one per
 * banner (item_archive_panels_banner); a tap hands the banner to [onBannerClicked].
 */
class EpisodeGuest : PagerAdapter() {
    var banners: List<ArchivePanel.Banner> = emptyList()
        set(value) {
            field = value
            // Setting a new list repages the carousel straight away.
            notifyDataSetChanged()
        }
    var onBannerClicked: ((ArchivePanel.Banner) -> Unit)? = null

    override fun getCount(): Int = banners.size

    /**
     * POSITION_NONE makes the pager destroy and re-instantiate every page on notifyDataSetChanged,
     * so a replaced banners list never leaves stale pages on screen.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    /**
     * The key instantiateItem returns is the page's root view itself, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = BannerBaseBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.setBanner(banners[position])
        binding.root.setOnClickListener(ItemClickListener(this, position))
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Undoes the addView done in instantiateItem for the same page.
        container.removeView(`object` as View)
    }
}
