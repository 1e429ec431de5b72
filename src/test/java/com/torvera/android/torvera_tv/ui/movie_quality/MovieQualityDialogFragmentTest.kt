/*
 * Shows MovieQualityDialogFragment over a bare AppCompatActivity with two VariantStreams. The test
 * selects the second row, presses the positive button, and checks that the fragment result
 * listener registered under the same request key received that stream. The listener is set before
 * the dialog is shown. The main looper is idled after showing and after clicking because the
 * fragment transaction and the result are delivered through it.
 */
package com.torvera.android.torvera_tv.ui.movie_quality

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.live.Priority
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.VariantStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The live screen's video-quality dialog hands the chosen stream back under the request key. */
@RunWith(RobolectricTestRunner::class)
class MovieQualityDialogFragmentTest {

    @Test
    fun choosingAQualityAndChangingHandsThatStreamBack() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied before setup() so that the AppCompat dialog is inflated under the
        // app theme.
        val activity = controller.get().apply { setTheme(R.style.Theme_QuavoLix) }
        controller.setup()
        val streams = listOf(VariantStream(Priority.HIGH, 3_000_000), VariantStream(Priority.LOW, 800_000))
        var chosen: VariantStream? = null
        activity.supportFragmentManager.setFragmentResultListener("movie_quality", activity) { _, bundle ->
            @Suppress("DEPRECATION")
            chosen = bundle.getParcelable("selected_variant_stream")
        }

        MovieQualityDialogFragment.newInstance("movie_quality", 0, streams).show(activity.supportFragmentManager, "quality")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Row 1 must show the R.string.low label, the row that stands for the second, Priority.LOW
        // stream.
        assertEquals(activity.getString(R.string.low), dialog.listView.adapter.getItem(1))

        shadowOf(dialog.listView).performItemClick(1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // assertEquals compares with equals, so the stream read back from the bundle need not be
        // the same instance as streams[1].
        assertEquals(streams[1], chosen)
    }
}
