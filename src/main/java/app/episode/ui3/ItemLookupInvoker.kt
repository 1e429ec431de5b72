/*
 * Applies mapper to the item at the given list index and returns its result.
 */
package app.episode.ui3

internal class ItemLookupInvoker<T>(
    private val mapper: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
