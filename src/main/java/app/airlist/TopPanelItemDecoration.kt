/*
 * Adds horizontal insets to planning-episode rows laid out by a GridLayoutManager, giving the
 * column at span index 0 different spacing from every other column. All other rows get no offsets.
 * The dp gaps are converted to pixels once, at construction.
 */
package app.airlist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AppUtils

class TopPanelItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val largeGap = AppUtils.dpToPx(context, 16f).toInt()

    private val halfLargeGap = largeGap / 2

    private val smallGap = AppUtils.dpToPx(context, 8f).toInt()

    private val halfSmallGap = smallGap / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        when (parent.adapter?.getItemViewType(position)) {
            R.layout.view_planning_episode -> {
                // Rows without GridLayoutManager params keep their default zero offsets.
                val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return

                // At density 1: largeGap is 16 and smallGap is 8, so span 0 gets left 24 and right
                // -4, and any other span gets left 12 and right 8.
                if (layoutParams.spanIndex == 0) {
                    // for span position 0 view
                    outRect.set(largeGap + smallGap, 0, halfSmallGap - halfLargeGap, 0)
                } else {
                    // for span position 1 view
                    outRect.set(halfLargeGap + halfSmallGap, 0, smallGap, 0)
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
