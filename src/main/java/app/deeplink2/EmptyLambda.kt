/*
 * A shared no-argument function object whose invocation does nothing.
 */
package app.deeplink2

object EmptyLambda : () -> Unit{
    override fun invoke() {

    }
}
