/*
 * Navigation options block that sets the destination to pop up to.
 */
package app.dropuser

import app.deeplink.NavOptionsBuilder

private val NavOptionsConfig: NavOptionsBuilder.() -> Unit = {
        popUpToId = 335577088
}
