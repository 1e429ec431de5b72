/*
 * A shared function object that ignores its argument and returns null.
 */
package app.episode

object NullLambda : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = null
}
