/*
 * Casts the input to an Int index and transforms the item there.
 */
package app.episode

class IndexedItemAccessor(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return transform(items[input as Int])
    }
}
