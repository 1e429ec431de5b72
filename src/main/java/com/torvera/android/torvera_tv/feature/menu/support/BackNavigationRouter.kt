/*
 * Handles the history screen's back request by calling terminate on the given navigator with null.
 */
package com.torvera.android.torvera_tv.feature.menu.support

import navigator.Navigator

class BackNavigationRouter(navigator: Navigator) :
    UserIdHistoryScreen.Router {
    private val navigator: Navigator = navigator

    override fun back() {
        navigator.terminate(null)
    }
}
