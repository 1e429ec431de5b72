/*
 * Resolves QuitParams through ActivityRouter and expects an activity destination whose intent
 * targets LoginActivity and carries the params under KEY_ARGUMENTS. It then starts LoginActivity
 * from that intent. It checks that the fragment shown in fragment_container is a WelcomeFragment
 * whose argument is ToggleParams.
 */
package app.di2

import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ui.welcome.WelcomeFragment

/** The router maps params to their screen, which opens with them (and resolves its own first screen through the router too). */
@RunWith(RobolectricTestRunner::class)
class ActivityRouterTest {

    @Test
    fun paramsBecomeTheirScreenWhichOpens() {
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
        // The cast fails if resolve returns any other kind of destination.
        val destination = ActivityRouter(app).resolve(NavigationParams.QuitParams) {} as NavDestination.ActivityDestination
        assertEquals(LoginActivity::class.java.name, destination.intent.component!!.className)
        assertEquals(NavigationParams.QuitParams, destination.intent.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))

        val login = Robolectric.buildActivity(LoginActivity::class.java, destination.intent).setup().get()
        // Lets the activity's fragment transaction run. The choreographer stays paused for the
        // whole test.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val shown = login.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(shown is WelcomeFragment)
        // The shown fragment receives ToggleParams, not the QuitParams the activity was started
        // with.
        assertEquals(NavigationParams.ToggleParams, shown!!.requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS"))
    }
}
