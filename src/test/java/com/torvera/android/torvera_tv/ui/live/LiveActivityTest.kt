package com.torvera.android.torvera_tv.ui.live

import android.content.Intent
import app.analytics2.ComposeUtils
import app.subscription.ui.LiveEndedDialogFragment
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.util.SelectShareQualityFragment
import com.torvera.android.torvera_tv.ui.movie_quality.MovieQualityDialogFragment
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import org.robolectric.shadows.ShadowToast
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import comment.CommentAdapter
import listener.StampResultListener
import i7.EpisodeSurveyFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The live screen opens on an on-air episode of the stand-in, enters it (one more viewer), and
 * binds the comments to the comment list (the binding comes from the data-binding mapper). The frame clock is
 * paused as in the splash tests (the stamp slots and player keep animating).
 */
@RunWith(RobolectricTestRunner::class)
class LiveActivityTest {

    @Test
    fun onAirEpisodeIsWatchedWithItsStreamAndComments() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val episode = graph.backend.db.getAsJsonObject("nodes").getAsJsonObject("Episode-1")
            val viewersBefore = episode["userCount"].asInt
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val intent = Intent(app, LiveActivity::class.java)
                .putExtra(LiveActivity.EXTRA_ARGUMENTS, NavigationParams.LiveParams(1))
            val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            while ((episode["userCount"].asInt <= viewersBefore || live.viewModel.currentEpisode == null) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            live.binding.executePendingBindings()

            assertEquals("Winter nabe", live.viewModel.currentEpisode!!.episode.title)
            assertEquals(true, live.viewModel.isOnAir.value)
            assertEquals(viewersBefore + 1, episode["userCount"].asInt)
            assertTrue(live.binding.commentList.adapter is CommentAdapter)

            // A stamp the user posts (the stamp dialog's result) flies up from a slot of the second group that
            // is neither loading nor playing (StampRandomizer): its image loads from the backend into that slot.
            val slots = live.binding.stampGroupBinding.run { listOf(stamp6, stamp7, stamp8, stamp9) }
            slots[0].loading.set(true)
            for (playing in slots.subList(1, 3)) {
                playing.drawable.setVisible(true, false) // Robolectric's window never shows the animation drawable
                playing.playAnimation()
            }
            assertTrue(slots[1].isAnimating && slots[2].isAnimating)
            StampResultListener(live).onFragmentResult("stamp", bundleOf("stamp_url" to graph.backend.baseUrl + "images/stamps/1.png"))
            val stamped = System.currentTimeMillis() + 10_000
            while (slots[3].bitmap == null && System.currentTimeMillis() < stamped) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            assertEquals(listOf(false, false, false, true), slots.map { it.bitmap != null })
        } finally {
            graph.stop()
        }
    }

    /**
     * The router opens the live screen for LiveParams; the episode's load fires the navigate event, which
     * plays the episode's stream and subscribes to the realtime streams: a comment that another viewer posts shows.
     */
    @Test
    fun routedLiveScreenPlaysTheStreamAndShowsAPushedComment() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val intent = (ActivityRouter(app).resolve(NavigationParams.LiveParams(1)) {} as NavDestination.ActivityDestination).intent
            val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
            fun player() = live.binding.run { listOf(exoPlayerView, studioPlayerView, miniPlayer) }.mapNotNull { it.player }.firstOrNull()
            idleWhile { player() == null || graph.backend.subscribers("onPutComments") == 0 }
            assertEquals(graph.backend.baseUrl + "streams/1/main.m3u8", player()!!.currentMediaItem!!.localConfiguration!!.uri.toString())

            BackendGraph.await { graph.feedbackApi.postEpisodeComment(1, "Looks tasty", "2026-01-01T00:00:00Z") }
            val comments = live.binding.commentList
            idleWhile { comments.adapter!!.itemCount == 0 }
            comments.measure(0, 0)
            comments.layout(0, 0, 1000, 1000)
            assertTrue((comments.getChildAt(0) as TextView).text.endsWith(": Looks tasty"))

            // tapping into the comment box opens the keyboard row
            live.binding.commentInput.requestFocus()
            ShadowLooper.idleMainLooper()
            assertEquals(true, live.viewModel.isKeyboardVisible.value)
        } finally {
            graph.stop()
        }
    }

    /**
     * The live screen's spotlight over the special-shop button (EC and recipe-card products): on the first
     * visit of an episode (the Room balloon table) it shows once the controls are shown, and a tap on the
     * overlay dismisses it.
     */
    @Test
    fun spotlightShowsOnTheFirstVisitAndATapDismissesIt() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val intent = Intent(app, LiveActivity::class.java)
                .putExtra(LiveActivity.EXTRA_ARGUMENTS, NavigationParams.LiveParams(1))
            val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            while ((live.viewModel.currentEpisode == null || live.viewModel.isMuted.value != true) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            // a tap shows the controls
            live.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0))
            live.binding.executePendingBindings()
            val spotlight = live.binding.liveEcSpotLightView
            assertEquals(View.VISIBLE, spotlight.visibility)
            assertSame(live.binding.specialShopButton, spotlight.targetView)

            spotlight.performClick()
            ShadowLooper.idleMainLooper()
            live.binding.executePendingBindings()
            assertEquals(View.GONE, spotlight.visibility)
        } finally {
            graph.stop()
        }
    }

    /** The live screen opened on the stand-in's on-air episode, once the episode has loaded. */
    private fun openLiveOnAir(): LiveActivity {
        val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
        val intent = Intent(app, LiveActivity::class.java)
            .putExtra(LiveActivity.EXTRA_ARGUMENTS, NavigationParams.LiveParams(1))
        val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        idleWhile { live.viewModel.currentEpisode == null }
        live.binding.executePendingBindings()
        return live
    }

    private fun idleWhile(waiting: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (waiting() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /** Runs the main looper's due tasks and the committed fragment transactions (the frame clock is paused). */
    private fun settle(live: LiveActivity) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        live.supportFragmentManager.executePendingTransactions()
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The special-shop button opens the episode's products in the live screen's fragment container. */
    @Test
    fun specialShopButtonOpensTheProductsAboveTheLive() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val live = openLiveOnAir()
            live.binding.specialShopButton.performClick()
            settle(live)
            val shop = live.supportFragmentManager.findFragmentById(R.id.fragment_container)
            assertTrue(shop is app.productcart.CartFragment)
        } finally {
            graph.stop()
        }
    }

    /**
     * The live screen's result handlers. The share sheet's quality choice opens the quality picker,
     * whose chosen stream caps the bitrate and is told in a toast; the sheet's share shares the episode's text; the
     * live-ended dialog's episode button opens the episode detail and closes the live; the studio view's
     * register result opens the gold registration.
     */
    @Test
    fun resultHandlersActOnTheChoices() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val live = openLiveOnAir()
            fun sheet(): SelectShareQualityFragment {
                live.binding.shareQualityButton.performClick()
                settle(live)
                // the frame clock is paused: the sheet's binding is run as the first frame would
                return live.supportFragmentManager.fragments.filterIsInstance<SelectShareQualityFragment>().single()
                    .also { it.binding.executePendingBindings() }
            }
            sheet().binding.leftContainer.performClick()
            settle(live)
            val picker = live.supportFragmentManager.fragments.filterIsInstance<MovieQualityDialogFragment>().single()
            // the picker's "change" with the stream it lists: the answer it sends under its request key (its
            // button's message waits for a frame, and the frame clock is paused)
            val stream = live.viewModel.currentStreaming!!.variants!!.single()
            picker.parentFragmentManager.setFragmentResult("movie_quality", bundleOf("selected_variant_stream" to stream))
            settle(live)
            assertEquals((2_000_000 / 0.7f).toLong(), live.playerController.mediaSourceFactory.bitrateLimit)
            assertEquals("画質を" + live.getString(R.string.high) + "に変更しました", ShadowToast.getTextOfLatestToast())

            sheet().binding.rightContainer.performClick()
            settle(live)
            val chooser = shadowOf(live).nextStartedActivity
            assertEquals("Watching Winter nabe live",
                chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

            live.supportFragmentManager.setFragmentResult("studio_view", bundleOf("result" to true))
            assertEquals(LanvaTiaActivity::class.java.name, shadowOf(live).nextStartedActivity.component!!.className)

            live.playerController.playbackEnded.value = Unit // the stream ends
            settle(live)
            val ended = live.supportFragmentManager.fragments.filterIsInstance<LiveEndedDialogFragment>().single()
            ended.binding.executePendingBindings()
            ended.binding.mSecondButton.performClick()
            settle(live)
            assertEquals(NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(1, "Episode")),
                shadowOf(live).nextStartedActivity.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
            assertTrue(live.isFinishing)
        } finally {
            graph.stop()
        }
    }

    /** The share sheet and the live-ended dialog that the live screen opens say what they do. */
    @Test
    fun liveDialogsShowTheirTexts() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val live = openLiveOnAir()
            live.binding.shareQualityButton.performClick()
            settle(live)
            val sheet = live.supportFragmentManager.fragments.filterIsInstance<SelectShareQualityFragment>().single()
            assertEquals(listOf("画質設定", "シェア"), texts(sheet.requireView()))

            live.playerController.playbackEnded.value = Unit // the stream ends
            settle(live)
            val ended = live.supportFragmentManager.fragments.filterIsInstance<LiveEndedDialogFragment>().single()
            assertEquals(listOf("このライブ配信は終了しました。ゴールド会員ならアーカイブでいつでも見ることができます。", "ゴールド会員に登録する",
                "閉じる", "エピソードを見る"), texts(ended.requireView()))
        } finally {
            graph.stop()
        }
    }

    /**
     * The survey button of the live screen fetches the episode's survey from the stand-in, the router shows
     * the survey dialog with its title over its description, and its button opens the survey page in a custom
     * tab and closes the dialog.
     */
    @Test
    fun surveyDialogShowsTheStoredSurveyAndItsButtonOpensThePage() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val survey = graph.backend.db.getAsJsonObject("episode_surveys").getAsJsonObject("1")
            val live = openLiveOnAir()
            fun surveyDialog() = live.supportFragmentManager.fragments.filterIsInstance<EpisodeSurveyFragment>().firstOrNull()
            assertEquals(View.VISIBLE, live.binding.goodsControls.visibility)

            live.binding.goodsButton.performClick()
            idleWhile { surveyDialog()?.view == null }
            val dialog = surveyDialog()!!
            val window = dialog.requireDialog()
            assertTrue(window.isShowing)
            // the frame clock is paused: the dialog's binding is run as the first frame would
            DataBindingUtil.getBinding<ViewDataBinding>(dialog.requireView())!!.executePendingBindings()
            val views = mutableListOf<View>()
            fun collect(v: View) { views += v; if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
            collect(dialog.requireView())
            assertEquals(listOf(survey["title"].asString, survey["description"].asString),
                views.filter { it is TextView && it !is Button }.map { (it as TextView).text.toString() })

            views.filterIsInstance<Button>().single().performClick()
            idleWhile { surveyDialog() != null }
            val opened = shadowOf(live).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(survey["survey_url"].asString.replace("{base}", graph.backend.baseUrl), opened.dataString)
            assertEquals(null, surveyDialog())
            assertEquals(false, window.isShowing)
        } finally {
            graph.stop()
        }
    }
}
