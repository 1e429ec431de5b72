/*
 * Forwards each selected index unchanged to the wrapped handler.
 */
package app.episode2

class IndexSelectHandler(
    private val handler: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        handler.invoke(index)
    }
}
