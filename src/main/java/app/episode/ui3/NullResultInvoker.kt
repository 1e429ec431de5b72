/*
 * Accepts any value and returns null without using it.
 */
package app.episode.ui3

internal object NullResultInvoker : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null
}
