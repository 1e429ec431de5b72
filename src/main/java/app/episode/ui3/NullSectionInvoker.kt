/*
 * Returns null for any input; CategoryTabClickHandler's index mode uses it as mapper.
 */
package app.episode.ui3

internal object NullSectionInvoker : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null
}
