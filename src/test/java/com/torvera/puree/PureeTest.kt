/*
 * Captures what Puree writes through Timber by planting a tree that keeps only messages tagged
 * Puree and parses each one as a JSON object. The test attaches a ScreenStayTimer to an activity's
 * lifecycle, then pauses and stops the activity. It checks the single screen-stay record for its
 * view, duration, CDID, log id and null user id. The tree is uprooted after each test so captured
 * logs do not reach other tests.
 */
package com.torvera.puree

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvera.android.torvera_tv.core.util.AppConstants
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/** Logs as the application sets Puree up: serialized, enriched, written out through Timber. */
@RunWith(RobolectricTestRunner::class)
class PureeTest {
    private val sent = mutableListOf<JsonObject>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // A message tagged Puree that is not a JSON object throws here and fails the test.
            if (tag == "Puree") sent += JsonParser.parseString(message).asJsonObject
        }
    }

    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<android.app.Application>()
        Timber.plant(tree)
    }

    @After
    fun tearDown() = Timber.uproot(tree)

    @Test
    fun screenStayTimerSendsAnEnrichedLog() {
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup()
        activity.get().lifecycle.addObserver(ScreenStayTimer({ Puree.send(ScreenStayLog(ScreenStayLog.View.NOTICE, it)) }, "notice"))
        // The checks follow without idling the looper, so the log must be written during these
        // lifecycle calls.
        activity.pause().stop()

        // single fails if no screen-stay record, or more than one, was captured.
        val log = sent.single { it.get("table_name").asString == "android_screen_stay" }
        assertEquals("notice", log.get("view").asString)
        assertTrue(log.has("screen_stay_duration"))
        assertEquals(AppConstants.CDID, log.get("cdid").asString)
        assertTrue(log.get("log_id").asString.isNotEmpty())
        // user_id must be present as a JSON null; if the key were absent, get would return null
        // and the isJsonNull call would throw.
        assertTrue(log.get("user_id").isJsonNull)
    }
}
