/*
 * Lets a plain Runnable be passed wherever a () -> Unit is expected.
 */
package app.menu.listeners

class RunnableAction(private val runnable: Runnable) : () -> Unit {

    override fun invoke() {
        runnable.run()
    }
}
