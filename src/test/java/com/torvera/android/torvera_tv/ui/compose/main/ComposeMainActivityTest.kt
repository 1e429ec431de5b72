package com.torvera.android.torvera_tv.ui.compose.main

import app.shop.ScreenText
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The Compose main screen shows its main route, the top page with the stand-in's live schedule. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class ComposeMainActivityTest {

    @Test
    fun showsTheTopPage() {
        // the loading overlay's progress indicator animates forever: frames only as the clock moves on
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val activity = Robolectric.buildActivity(ComposeMainActivity::class.java).setup().get()
            assertTrue(ScreenText.idleUntil(30_000) {
                ScreenText.layOut(activity.window.decorView)
                ScreenText.find(activity, "ライブ配信予定") != null
            })
        } finally {
            graph.stop()
        }
    }
}
