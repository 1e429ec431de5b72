package com.torvera.android.torvera_tv.feature.menu

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ProfileEditBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import profile.update.UpdateProfileFragment

/**
 * The menu tab's profile row opens the edit-profile screen with the stored name. A name the server refuses (blanks,
 * which it trims to nothing) is reported and changes nothing; a new name is saved there, the screen closes and the
 * menu's profile row shows the new name.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateProfileTest {
    // The host's refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }
    private val storedName get() = graph.backend.node(graph.backend.db["viewer"].asString)!!["name"].asString

    @After
    fun tearDown() = graph.stop()

    @Test
    fun profileRowOpensTheEditScreenAndANewNameIsSaved() {
        val (main, menu) = openMenuTab(graph)
        waitForText(menu.requireView(), "Aiko T") // the profile row, once it shows the signed-in user
        menu.requireView().findViewById<View>(R.id.menu_profile).performClick()
        main.supportFragmentManager.executePendingTransactions() // the navigator commits the screen

        val screen = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as UpdateProfileFragment
        val binding = DataBindingUtil.getBinding<ProfileEditBinding>(screen.requireView())!!
        waitForText(screen.requireView(), "Aiko T")
        update(binding, "   ")
        waitForToast(main.getString(R.string.user_updata_failed))
        assertEquals("Aiko T", storedName)

        update(binding, "Aiko K")
        waitForToast(main.getString(R.string.success_update_user_profile))
        assertEquals("Aiko K", storedName)
        val deadline = System.currentTimeMillis() + 10_000 // then the screen closes, once the saved user is read back
        while (main.supportFragmentManager.findFragmentById(R.id.fragment_container) is UpdateProfileFragment && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); main.supportFragmentManager.executePendingTransactions(); Thread.sleep(5)
        }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) !is UpdateProfileFragment)
        waitForText(menu.requireView(), "Aiko K")
    }

    /** Types [name] and taps the update button (its clicks are debounced: the clock moves on first). */
    private fun update(binding: ProfileEditBinding, name: String) {
        binding.inputField.setText(name)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        binding.updateButton.performClick()
    }

    private fun waitForToast(text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != text && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(5)
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }
}
