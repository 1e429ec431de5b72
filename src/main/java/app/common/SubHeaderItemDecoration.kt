/*
 * Reserves space for section header views above groups of items and draws them, in lists or grids.
 * headerIdProvider maps an adapter position to a header ID, with -1 meaning none. A header belongs
 * above each row whose ID differs from the position just before it. getItemOffsets opens that gap,
 * and onDraw paints the header into it, optionally pinned to the top. Builder collects the headers
 * by ID.
 */
package app.common

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SubHeaderItemDecoration(
    private val recyclerView: RecyclerView,
    private val headers: Map<Int, SubHeaderItem>,
    private val headerIdProvider: (Int) -> Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Every item in a grid row is mapped to the row's first position, so the whole row gets
        // the same offset; with 3 spans, position 7 at span index 1 maps to 6.
        val spanIndex = parent.layoutManager?.let { layoutManager ->
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount)
            } else {
                0
            }
        } ?: 0

        // index of first grid item in this row
        val rowStartPosition = (itemPosition - spanIndex)

        val currentHeaderBannerId = headerIdProvider(rowStartPosition)
        val previousHeaderBannerId = if (rowStartPosition > 0) {
            headerIdProvider(rowStartPosition - 1)
        } else -1

        // If provider(6) is 2 and provider(5) is 1, row 6 opens header 2. A row whose ID matches
        // the previous position continues the group and gets no gap.
        if (currentHeaderBannerId == -1 || currentHeaderBannerId == previousHeaderBannerId) return

        // IDs with no registered header are ignored.
        val headerBanner = headers[currentHeaderBannerId] ?: return
        headerBanner.view.measureAndLayout(recyclerView)
        // The gap is the measured header height plus extraSpace.
        outRect.set(0, headerBanner.view.height + headerBanner.extraSpace, 0, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Starts at -1, so the first visible child with a header draws it even mid-group; this
        // keeps a sticky header shown after its first item scrolls off.
        var previousHeaderBannerId = -1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue
            }
            val currentHeaderBannerId = headerIdProvider(adapterPosition)
            // Only the first visible child of each run of equal IDs draws, so a grid row shares
            // one header.
            if (currentHeaderBannerId == previousHeaderBannerId) continue
            previousHeaderBannerId = currentHeaderBannerId
            if (currentHeaderBannerId == -1) continue
            val headerBanner: SubHeaderItem = headers[currentHeaderBannerId] ?: continue
            headerBanner.view.measureAndLayout(recyclerView)
            // Places the header right above the child, leaving extraSpace above the header. A
            // sticky header with child.top 30 and height 80 draws at 0 instead of -50.
            var offsetY = (child.top - headerBanner.view.height).toFloat()
            if (headerBanner.sticky) {
                offsetY = offsetY.coerceAtLeast(0.0f)
            }
            canvas.save()
            canvas.translate(0.0f, offsetY)
            // The header takes the child's alpha, so it fades together with item animations.
            headerBanner.view.alpha = child.alpha
            headerBanner.view.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Fits the header to the RecyclerView width minus padding, honoring its layout params; height
     * is unbounded unless fixed. It runs on every offset and draw pass.
     */
    private fun View.measureAndLayout(parent: RecyclerView) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.measuredWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.measuredHeight, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            layoutParams.height
        )

        measure(childWidthSpec, childHeightSpec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    class Builder(private val recyclerView: RecyclerView) {

        /**
         * Adding a header with an existing ID replaces the earlier one.
         */
        val headers = mutableMapOf<Int, SubHeaderItem>()

        /**
         * By default every position maps to -1, so no header is shown.
         */
        var headerIdProvider: (Int) -> Int = { -1 }

        fun <T : ViewDataBinding> addSubHeader(
            id: Int,
            block: SubHeaderBindingBuilder<T>.() -> Unit
        ) {
            val builder = SubHeaderBindingBuilder<T>().apply(block)
            // A header without a layoutId is skipped.
            if (builder.layoutId == null) {
                return
            }

            headers[id] = SubHeaderItem(
                sticky = builder.isSticky,
                extraSpace = builder.extraSpace,
                viewFactory = {
                    DataBindingUtil.inflate<T>(
                        LayoutInflater.from(recyclerView.context),
                        builder.layoutId!!,
                        recyclerView,
                        false,
                    ).apply {
                        // bind runs once, when the view is inflated.
                        builder.bind?.invoke(this)
                    }.root
                }
            )
        }

        data class SubHeaderBindingBuilder<T : ViewDataBinding>(
            var isSticky: Boolean = false,
            var extraSpace: Int = 0,
            var layoutId: Int? = null,
            var bind: ((T) -> Unit)? = null,
        )
    }

    class SubHeaderItem(
        val sticky: Boolean,
        val extraSpace: Int,
        private val viewFactory: () -> View,
    ) {
        /**
         * The view is inflated on first access and then reused.
         */
        private val lazyView = lazy { viewFactory() }
        val view by lazyView
    }
}
