/*
 * Sealed hierarchy whose only case, Item, wraps one Episode2 value.
 */
package shop

sealed class ItemState {
    data class Item(val data: Episode2) : ItemState()
}
