/*
 * Two-mode function object for the episode list: in tab mode it logs a category-tab tap to Puree
 * and forwards the tab name, and in index mode it maps the item at an index.
 */
package app.episode.ui3

import app.analytics2.ComposeUtils
import app.analytics2.DigestTrackingEvent
import com.torvera.puree.Puree

/**
 * Only the two secondary constructors can build it, since the primary one is private.
 */
internal class CategoryTabClickHandler private constructor(
    private val mode: Int,
    private val target: Any?,
    private val mapper: (Any?) -> Any?,
) : (Any?) -> Any? {

    // Tab click: tracks the tap, then forwards the clicked tab name
    @Suppress("UNCHECKED_CAST")
    constructor(onTabClick: (String) -> Unit, programName: String) :
        this(1, programName, onTabClick as (Any?) -> Any?)

    // Index lookup: maps the item at the given index
    constructor(mapper: NullSectionInvoker, items: List<*>) : this(0, items, mapper)

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // Index mode: value must be a Number, and with NullSectionInvoker as the mapper the
            // result is null.
            0 -> mapper((target as List<*>)[(value as Number).toInt()])
            else -> {
                val tabName = value as String
                ComposeUtils.parseGlobalId(target as String)
                ComposeUtils.parseGlobalId(tabName)
                Puree.send(
                    DigestTrackingEvent(
                        DigestTrackingEvent.DigestEventTab.CATEGORY_TAB,
                        DigestTrackingEvent.DigestEventAction.TAP_PROGRAM
                    )
                )
                mapper(tabName)
                Unit
            }
        }
    }
}
