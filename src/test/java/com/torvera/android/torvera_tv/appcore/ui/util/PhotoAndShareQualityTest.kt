/*
 * Runs both tests in a bare AppCompatActivity themed with the app theme. One registers a fragment
 * result listener, opens the share-quality sheet through ActivityRouter and the navigator, and
 * clicks its left container. It then checks the result and that the sheet is gone. The other
 * starts PhotoActivity through its starter and builds the started intent into a real activity.
 */
package com.torvera.android.torvera_tv.appcore.ui.util

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import com.torvera.android.torvera_tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The share/quality sheet opened through the router hands the choice back under the caller's request key
 * and closes; the photo screen opened by its starter shows the photo in the view named for the shared transition.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoAndShareQualityTest {

    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the constructed but not yet set-up activity, so it is in place
        // before onCreate inflates any AppCompat views.
        controller.get().setTheme(R.style.Theme_QuavoLix)
        return controller.setup().get()
    }

    @Test
    fun shareQualitySheetHandsTheChoiceBack() {
        val activity = host()
        var result: Int? = null
        activity.supportFragmentManager.setFragmentResultListener("share_quality", activity) { _, bundle -> result = bundle.getInt("result") }

        val destination = ActivityRouter(activity).resolve(NavigationParams.SelectShareQualityParams("share_quality")) {}
        ContextUtils.navigator(activity).navigate(destination)
        // Idling the main looper runs the pending fragment transaction, so the sheet exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectShareQualityFragment>().single()
        sheet.binding.leftContainer.performClick()
        // A second idle lets the result reach the listener and completes the sheet's removal.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SelectShareQualityFragment.RESULT_QUALITY, result)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectShareQualityFragment })
    }

    @Test
    fun photoOpensInTheSharedTransitionView() {
        val activity = host()
        PhotoActivity.start(activity, "http://127.0.0.1:9/recipe.png", null)
        val intent = shadowOf(activity).nextStartedActivity
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        assertEquals("image", photo.binding.mImage.transitionName)
    }
}
