/*
 * Exercises the navigator that ContextUtils returns for a FragmentActivity whose content is a
 * single fragment_container. The first test resolves a deep link and checks the started intent's
 * flags and its params after a Parcel round trip. The second pushes three fragment destinations
 * and terminates back to a tag. The third navigates to two activity destinations in one call and
 * then terminates the activity.
 */
package navigator

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.compat.ContextUtils
import app.deeplink.DeepLinkResolver
import app.deeplink.NavDestination
import app.deeplink.NavOptionsBuilder
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DestinationNavigatorTest {

    /**
     * The container view must exist before any fragment destination is navigated, since the tests
     * look the shown fragment up by R.id.fragment_container.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
    }

    /** A destination's params travel as the router hands them on: under "KEY_ARGUMENTS". */
    private fun arguments(params: NavigationParams) = Bundle().apply { putParcelable("KEY_ARGUMENTS", params) }

    @Test
    fun aDeepLinkOpensItsActivityWithTheParamsAndFlags() {
        // The query holds from=push and a bare at; the expected params below map at to an empty
        // string.
        val params = DeepLinkResolver.resolve(Uri.parse("firstapp://episode_archives/34?from=push&at"))!!
        val intent = Intent(activity, FragmentActivity::class.java).putExtra("KEY_ARGUMENTS", params)
        // popUpToId here carries intent flags, and the assertion below expects them as the started
        // intent's whole flag set.
        val options = NavOptionsBuilder().apply { popUpToId = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }

        ContextUtils.navigator(activity).navigate(NavDestination.ActivityDestination(intent, options))

        val started = shadowOf(activity).nextStartedActivity
        // Exact equality means the navigator adds no other flags for a single activity
        // destination.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        // The started screen reads the params back after they have crossed a Parcel.
        val parcel = Parcel.obtain().apply { writeBundle(started.extras); setDataPosition(0) }
        // Reading with the class loader of NavigationParams lets the parcelable params subclass be
        // recreated from the parcel.
        val extras = parcel.readBundle(NavigationParams::class.java.classLoader)!!
        assertEquals(
            NavigationParams.DordeRaMovieParams(34, optionalParameters = mapOf("from" to "push", "at" to "")),
            extras.getParcelable<NavigationParams>("KEY_ARGUMENTS"),
        )
    }

    @Test
    fun fragmentDestinationsReplaceTheContainerAndTerminatePopsBackToTheTag() {
        val navigator = ContextUtils.navigator(activity)
        // Each fragment carries its params under KEY_ARGUMENTS so the tagged fragment can later be
        // identified by its arguments.
        val first = Fragment().apply { arguments = arguments(NavigationParams.EpisodeDetailParams("RXBpc29kZS0x")) }
        val second = Fragment().apply { arguments = arguments(NavigationParams.EcProductRuleDetailParams(9)) }
        val third = Fragment()

        // The first screen of a host stays off the back stack; the second is tagged for terminate.
        navigator.navigate(NavDestination.FragmentDestination(first, NavOptionsBuilder().apply { restoreState = false }))
        // The route "Ec" becomes the tag that findFragmentByTag resolves below.
        navigator.navigate(NavDestination.FragmentDestination(second, NavOptionsBuilder().apply { route = "Ec" }))
        navigator.navigate(NavDestination.FragmentDestination(third, NavOptionsBuilder()))
        // Fragment transactions are committed through the main looper, so idling runs all three
        // before the checks.
        ShadowLooper.idleMainLooper()

        val manager = activity.supportFragmentManager
        assertSame(third, manager.findFragmentById(R.id.fragment_container))
        // Two entries, for the second and third screens; the first was added with no back-stack
        // entry.
        assertEquals(2, manager.backStackEntryCount)
        assertEquals(
            NavigationParams.EcProductRuleDetailParams(9),
            manager.findFragmentByTag("Ec")?.arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS"),
        )

        // Terminating to the tag pops the tagged screen too, back to the first one.
        ContextUtils.findNavigator(third)
            .terminate(NavDestination.TerminateDestination(NavOptionsBuilder().apply { route = "Ec" }))
        // Runs the pop posted by terminate before the container is read again.
        ShadowLooper.idleMainLooper()
        assertSame(first, manager.findFragmentById(R.id.fragment_container))
        // Zero entries: the pop removes the Ec entry itself along with the third screen's entry.
        assertEquals(0, manager.backStackEntryCount)
    }

    @Test
    fun severalActivityDestinationsRebuildTheTaskAndTerminateFinishesTheActivity() {
        val navigator = ContextUtils.navigator(activity)
        val home = Intent(activity, FragmentActivity::class.java).putExtra("KEY_ARGUMENTS", NavigationParams.HomeParams)
        val campaign = Intent(activity, FragmentActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.CampaignParams("C", "S"))

        // Both destinations go in one call; the checks below expect only the first intent to clear
        // the task.
        navigator.navigate(
            NavDestination.ActivityDestination(home, NavOptionsBuilder()),
            NavDestination.ActivityDestination(campaign, NavOptionsBuilder()),
        )

        // Robolectric hands started activities back last first.
        val second = shadowOf(activity).nextStartedActivity
        val first = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationParams.HomeParams, first.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
        // Only the clear-task bit is tested on each intent, so other flags may be present.
        assertTrue(first.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(NavigationParams.CampaignParams("C", "S"), second.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
        assertEquals(0, second.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // A null destination makes terminate finish the hosting activity.
        navigator.terminate(null)
        assertTrue(activity.isFinishing)
    }
}
