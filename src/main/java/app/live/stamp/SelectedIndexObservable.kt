/*
 * Holds a selected index starting at 0, and on every assignment redraws both the old and new
 * positions in the adapter.
 */
package app.live.stamp

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SelectedIndexObservable(private val adapter: StampSetAdapter): ObservableProperty<Int>(0) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        adapter.notifyItemRangeChanged(oldValue, 1)
        adapter.notifyItemRangeChanged(newValue, 1)
    }
}
