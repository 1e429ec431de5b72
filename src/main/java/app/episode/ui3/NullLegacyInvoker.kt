/*
 * Function object that ignores its argument and always returns null.
 */
package app.episode.ui3

internal object NullLegacyInvoker : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null
}
