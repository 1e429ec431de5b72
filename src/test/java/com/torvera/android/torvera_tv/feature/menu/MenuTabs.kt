/*
 * Opens the main screen already signed in and switched to its menu tab, and returns the activity
 * and the tab's MenuFragment for tests to drive. It signs in through FirebaseAuth, stores the user
 * id, builds MainActivity, selects the menu item in the bottom navigation and moves the looper
 * clock so the navigation settles.
 */
package com.torvera.android.torvera_tv.feature.menu

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.android.torvera_tv.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Signs the seed user in and opens the main screen on its menu tab, past the rows' click debounce. */
fun openMenuTab(graph: BackendGraph): Pair<MainActivity, MenuFragment> {
    FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
    graph.preferences.userId = 1
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(graph.context, MainActivity::class.java)).setup().get()
    ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    main.binding.mNavigation.selectedItemId = R.id.menu_tab
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // The tab's fragment is the nav host's primary navigation fragment; the cast fails if another
    // destination is current.
    return main to tabs.childFragmentManager.primaryNavigationFragment as MenuFragment
}
