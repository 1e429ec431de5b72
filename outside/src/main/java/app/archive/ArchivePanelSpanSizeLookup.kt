package app.archive

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.g_2

// Archive cards take a single column; every other item spans the whole row.
internal class ArchivePanelSpanSizeLookup constructor(
    private val adapter: g_2,
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * GridLayoutManager rejects span sizes above its span count, so that count must be at least 2.
     */
    override fun getSpanSize(position: Int): Int {
        return if (adapter.g(position) == R.layout.episode_archive_card) {
            1
        } else {
            2
        }
    }
}
