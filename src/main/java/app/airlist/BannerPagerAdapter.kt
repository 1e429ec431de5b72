package app.airlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.binding3.ImageViewBinding
import app.live.HomeItem
import com.torvera.android.torvera_tv.R
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The pages of the top panels' banner carousel, one per
 * banner, its image loaded by the item_top_banner binding; a tapped page hands its banner to
 * [onItemClick] (PanelItemClickListener reads the banners through [itemsDelegate]).
 */
class BannerPagerAdapter : PagerAdapter() {
    @JvmField
    val itemsDelegate: ReadWriteProperty<Any?, List<HomeItem.Banner>> =
        Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }
    var banners: List<HomeItem.Banner> by itemsDelegate

    @JvmField
    var onItemClick: ((HomeItem.Banner) -> Unit)? = null

    override fun getCount() = banners.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ImageViewBinding>(
            LayoutInflater.from(container.context), R.layout.item_top_banner, container, false
        )
        binding.setItem(banners[position])
        binding.root.setOnClickListener(PanelItemClickListener(this, position))
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // Pages are rebuilt whenever the banners change.
    override fun getItemPosition(obj: Any) = POSITION_NONE

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BannerPagerAdapter::banners)
    }
}
