/*
 * Adds a fixed gap after every RecyclerView item.
 */
package app.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AppUtils

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val orientation = RecyclerView.VERTICAL
    /**
     * AppUtils.dpToPx converts 8 dp once; toInt later drops any fraction, so 21.5 px becomes 21.
     */
    private val spacing = AppUtils.dpToPx(context, 8.0f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // orientation is always VERTICAL, so the gap goes below each item.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, spacing.toInt())
        } else {
            outRect.set(0, 0, spacing.toInt(), 0)
        }
    }
}
