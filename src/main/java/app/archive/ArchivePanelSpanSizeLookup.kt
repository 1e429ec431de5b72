package app.archive

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.torvera.android.torvera_tv.R

// Archive cards take a single column; every other item spans the whole row.
internal class ArchivePanelSpanSizeLookup constructor(
    private val adapter: ConcatAdapter,
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * GridLayoutManager rejects span sizes above its span count, so that count must be at least 2.
     */
    override fun getSpanSize(position: Int): Int {
        return if (adapter.getItemViewType(position) == R.layout.item_program_episode) {
            1
        } else {
            2
        }
    }
}
