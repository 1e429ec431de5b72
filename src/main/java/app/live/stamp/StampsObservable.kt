/*
 * Holds the stamp list, empty at first, and redraws the whole adapter on every assignment, even
 * when the list is identical.
 */
package app.live.stamp

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StampsObservable(private val adapter: StampAdapter) : ObservableProperty<List<StampViewData>>(emptyList()) {
    override fun afterChange(property: KProperty<*>, oldValue: List<StampViewData>, newValue: List<StampViewData>) {
        adapter.notifyDataSetChanged()
    }
}
