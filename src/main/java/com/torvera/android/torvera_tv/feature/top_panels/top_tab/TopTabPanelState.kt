package com.torvera.android.torvera_tv.feature.top_panels.top_tab

import app.live.LiveContent2
import app.screen.ScreenState
import shop.User

/**
 * What the top tab shows, for the tab's view model, its continuations and
 * app.auth.ui.TopTabPanelContent. With the defaults the state is
 * Loaded with no items and no viewer.
 */
data class TopTabPanelState(
    val screenState: ScreenState = ScreenState.Loaded,
    val topTabItems: List<LiveContent2> = emptyList(),
    val viewer: User? = null,
)
