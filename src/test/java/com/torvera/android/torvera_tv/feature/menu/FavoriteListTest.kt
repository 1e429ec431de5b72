package com.torvera.android.torvera_tv.feature.menu

import androidx.preference.Preference
import app.analytics2.ComposeUtils.buildGlobalId
import app.deeplink.NavigationParams
import app.episode2.EpisodeDetailFragment
import app.favorite.FavoriteFragment
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The menu tab's favourite-list row opens the favourites above the main screen's tabs; they
 * list the stand-in's favourite episodes (the one on air, then the ended one), and a tapped one opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteListTest {
    // The host's refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun favouriteRowListsTheFavouritesAndATappedOneOpensItsDetail() {
        val (main, menu) = openMenuTab(graph)
        menu.findPreference<Preference>("favorite_list")!!.performClick()
        assertTrue(ScreenText.idleUntil { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is FavoriteFragment })

        val favorites = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as FavoriteFragment
        val shown = listOf("#12 Winter nabe", "#11 Miso soup basics")
        assertTrue(ScreenText.all(main).toString(), ScreenText.idleUntil(30_000) {
            ScreenText.layOut(favorites.requireView())
            shown.all { ScreenText.find(favorites.requireView(), it) != null }
        })
        assertTrue(ScreenText.find(favorites.requireView(), "#13 New year osechi") == null) // not a favourite

        ScreenText.click(favorites.requireView(), "#11 Miso soup basics")
        assertTrue(ScreenText.idleUntil { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is EpisodeDetailFragment })
        assertEquals(NavigationParams.EpisodeDetailParams(buildGlobalId(3, "Episode")),
            main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS"))
    }
}
