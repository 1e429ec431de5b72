/*
 * Drives the menu tab in two ways: openMenu hosts a bare MenuFragment in a LoginActivity and hands
 * it the user through the activity's DetailViewModel, while the shared openMenuTab opens the real
 * main screen on its tab. Rows are found by preference key. Visibility is read directly, and
 * labels are checked by scrolling to each row and waiting for its text. The logout test calls the
 * row's click, answers the confirm dialog through the fragment-result API and polls until the
 * splash screen is started.
 */
package com.torvera.android.torvera_tv.feature.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import app.cart.ui.DetailViewModel
import app.common.AlertDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.LogoutPreference
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The menu tab shows the rows for the signed-in user, with their labels and the app's version; its logout ends the session and starts the app over. */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    /** The menu tab in a Hilt activity, given the signed-in user as the main screen hands it on. */
    private fun openMenu(): Pair<FragmentActivity, MenuFragment> {
        ShadowChoreographer.setPaused(true) // the host's loading animation never ends
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        // The user the menu renders is read through the same user data source the app builds,
        // after the sign-in above.
        val user = await { AppModule.userDataSource(graph.api, graphql, graph.preferences, graph.users, graph.userIdHistory).getCurrentUser() }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val menu = MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        // The shared ViewModel's detail is set only after the fragment is added; the idle below
        // lets the menu's observers run on that value.
        ViewModelProvider(activity)[DetailViewModel::class.java].detail.value = user
        ShadowLooper.idleMainLooper()
        return activity to menu
    }

    private fun MenuFragment.row(key: String) = findPreference<Preference>(key)!!

    @Test
    fun signedInUserWithoutGoldSeesTheGoldOfferAndLogout() {
        val (_, menu) = openMenu()
        // The booleans follow the key order: gold and logout are shown, while login and the
        // account-link row are hidden for this signed-in user.
        assertEquals(listOf(true, false, true, false),
            listOf("gold", "login", "logout", "link_natslive_account").map { menu.row(it).isVisible })
    }

    /** The main screen's menu tab: each row, scrolled to, shows [text]. */
    private fun MenuFragment.assertShown(vararg rows: Pair<String, String>) = rows.forEach { (key, text) ->
        scrollToPreference(key)
        waitForText(requireView(), text)
    }

    @Test
    fun rowsShowTheirLabels() {
        ShadowChoreographer.setPaused(true)
        // This runs before openMenuTab, so the user the tab loads already carries the flag.
        graph.backend.node(graph.backend.db["viewer"].asString)!!.addProperty("platinum", true) // shows the my-page row
        openMenuTab(graph).second.assertShown("gold" to "ゴールド会員に登録する", "platinum_membership_mypage" to "プラチナ会員マイページ",
            "account_info" to "アカウント情報", "logout" to "ログアウト")
    }

    @Test
    fun footerShowsTheAppVersion() {
        ShadowChoreographer.setPaused(true)
        openMenuTab(graph).second.assertShown("version_user_id" to "バージョン 24.8.2")
    }

    @Test
    fun confirmedLogoutSignsOutAndStartsOver() {
        val (activity, menu) = openMenu()
        (menu.row("logout") as LogoutPreference).onClick!!() // what the row's view does on a tap
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.executePendingTransactions()
        // single() fails the test if the tap opened no confirm dialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        // the dialog's "yes": the answer it sends under its request key
        dialog.parentFragmentManager.setFragmentResult("logout_dialog", bundleOf("result" to 1))
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Logout completes asynchronously, so the main looper is idled in a poll for up to 10
        // seconds of wall time. Peeking leaves the started intent queued for the assertion below.
        val deadline = System.currentTimeMillis() + 10_000
        while (app.peekNextStartedActivity()?.component?.className != SplashActivity::class.java.name && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(); Thread.sleep(5)
        }
        assertEquals(SplashActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The shared FirebaseAuth instance has no user left, so the logout also ended the sign-in
        // made in openMenu.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
