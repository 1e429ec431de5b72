/*
 * Constant function object whose result is null for every argument.
 */
package app.episode.ui3

internal object NullTabInvoker : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null
}
