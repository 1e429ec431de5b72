/*
 * Declares paired methods that add and remove a PurchaseCache as a listener.
 */
package callbacks

import d2.PurchaseCache

interface ListenerRegistry {

    fun addListener(listener: PurchaseCache)

    fun removeListener(listener: PurchaseCache)

}
