/*
 * Looks up items[index] and returns mapper's result; out-of-range indexes throw.
 */
package app.episode.ui3

internal class LegacyItemLookupInvoker<T>(
    private val mapper: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
