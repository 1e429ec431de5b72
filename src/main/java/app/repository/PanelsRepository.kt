/*
 * Declares the two suspending panel fetches: archive panels by rank and size, and home items by
 * three widths.
 */
package app.repository

import app.live.HomeItem
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel

interface PanelsRepository {
    suspend fun getArchivePanels(
        rank: Int,
        width: Int,
        height: Int
    ): List<ArchivePanel>

    suspend fun getTopPanels(
        width1: Int,
        width2: Int,
        width3: Int
    ): List<HomeItem>
}
