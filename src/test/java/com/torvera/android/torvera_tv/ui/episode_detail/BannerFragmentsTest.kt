/*
 * Shows each banner dialog fragment with its Safe-Args bundle in a plain AppCompatActivity and
 * presses its register button. It checks that LanvaTiaActivity was started and the banner removed.
 * pressRegister returns the params from the started intent so each test can compare the referrer
 * and episode id. The archive banner gets episode 3, and the special video banner gets 4 and 7.
 */
package com.torvera.android.torvera_tv.ui.episode_detail

import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The older episode detail's banners (archive, special video), shown with their Safe-Args arguments: the
 * register button opens gold registration for the episode with the banner's referrer, and the banner closes.
 */
@RunWith(RobolectricTestRunner::class)
class BannerFragmentsTest {

    /**
     * Presses buttonId and returns the started intent's params, or null when they are absent.
     */
    private fun pressRegister(banner: DialogFragment, buttonId: Int): NavigationParams? {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // get() returns the activity before setup runs onCreate, so the app theme is applied
        // before any view is inflated.
        val activity = controller.get().apply { setTheme(R.style.Theme_QuavoLix) }
        controller.setup()
        banner.show(activity.supportFragmentManager, "banner")
        // show commits its transaction asynchronously. Idling runs it so the dialog exists for
        // getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<Button>(buttonId)!!.performClick()
        // Runs the work the click posted, such as the activity start and the banner's removal.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LanvaTiaActivity::class.java.name, started.component!!.className)
        // A null lookup by the tag given to show means the banner is no longer attached.
        assertNull(activity.supportFragmentManager.findFragmentByTag("banner"))
        @Suppress("DEPRECATION")
        return started.getParcelableExtra("KEY_ARGUMENTS")
    }

    @Test
    fun archiveBannerOpensGoldRegistrationForTheArchivedEpisode() {
        val banner = ArchiveBannerFragment().apply { arguments = ArchiveBannerFragmentArgs(3).toBundle() }
        val params = pressRegister(banner, R.id.archive_banner_register)
        assertEquals(NavigationParams.LanvaTiaParams(RegisterSubscriptionLog.Referrer.REGULAR_ARCHIVED_EPISODE, episodeId = 3), params)
    }

    @Test
    fun specialVideoBannerOpensGoldRegistrationForItsEpisode() {
        // Of the two arguments, only 4 appears in the expected params, as the episode id.
        val banner = SpecialVideoBannerFragment().apply { arguments = SpecialVideoBannerFragmentArgs(4, 7).toBundle() }
        val params = pressRegister(banner, R.id.special_video_banner_register)
        assertEquals(NavigationParams.LanvaTiaParams(RegisterSubscriptionLog.Referrer.EPISODE_DETAIL_SPECIAL_VIDEO_DIALOG, episodeId = 4), params)
    }
}
