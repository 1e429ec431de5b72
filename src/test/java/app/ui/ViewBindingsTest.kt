/*
 * Checks on a bare Robolectric View that setGoneIfTrue(false), after the view was made gone,
 * restores VISIBLE rather than leaving the visibility untouched.
 */
package app.ui

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    @Test
    fun isGoneFalseShowsTheView() {
        val view = View(ApplicationProvider.getApplicationContext())
        view.setGoneIfTrue(true)
        view.setGoneIfTrue(false)
        assertEquals(View.VISIBLE, view.visibility)
    }
}
