package app.episode

import app.analytics2.ComposeUtils
import app.analytics2.DigestTrackingEvent
import com.torvera.puree.Puree

/**
 * Category tab tap handler function.
 *
 * In mode 0, [payload] is a list: the invoked index is mapped to its item, which is passed to [action].
 * In mode 1, [payload] is an ID string: a digest gold archive tap on the category tab is logged,
 * then the invoked episode ID is passed to [action].
 */
class CategoryTabTapHandler private constructor(
    val mode: Int,
    val action: (Any?) -> Any?,
    val payload: Any?, // list for mode 0, ID for mode 1
) : (Any?) -> Any? {

    /**
     * Because the primary constructor is private, mode is only ever 0 or 1, chosen by which
     * secondary constructor is used.
     */
    constructor(action: (Any?) -> Any?, trackingProductId: String) : this(1, action, trackingProductId)

    constructor(action: (Any?) -> Any?, seasonList: List<*>) : this(0, action, seasonList)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // p1 is an index
            0 -> {
                // Throws ClassCastException if p1 is not a Number, and IndexOutOfBoundsException
                // if the index is outside the list.
                val index = (p1 as Number).toInt()
                val seasonList = payload as List<*>
                val item = seasonList[index]
                action(item)
            }
            // p1 is an episode ID
            else -> {
                val episodeId = p1 as String
                val trackingProductId = payload as String

                // The parsed IDs are not used
                ComposeUtils.parseGlobalId(trackingProductId)
                ComposeUtils.parseGlobalId(episodeId)

                // The tap event is sent before action runs, so it is logged even if action throws.
                Puree.send(
                    DigestTrackingEvent(
                        tab = DigestTrackingEvent.DigestEventTab.CATEGORY_TAB,
                        action = DigestTrackingEvent.DigestEventAction.TAP_DIGEST_GOLD_ARCHIVE
                    )
                )

                action(episodeId)
                // Mode 1 returns Unit whatever action returns, while mode 0 returns action's
                // result.
                Unit
            }
        }
    }
}
