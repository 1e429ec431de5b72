/*
 * Holds one stamp's display values; isLocked is true only for a CONTINUOUS_GM_STAMPS stamp that
 * cannot be tapped.
 */
package app.live.stamp

import app.live.StampType

data class StampViewData(
    val id: Int,
    val stampSetId: Int,
    val thumbnailImageUrl: String?,
    val imageUrl: String?,
    val type: StampType,
    val canTap: Boolean
) {
    val isLocked: Boolean = (type == StampType.CONTINUOUS_GM_STAMPS && !canTap)
}
