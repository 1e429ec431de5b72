package com.torvera.android.torvera_tv.feature.top_panels.top_tab

/**
 * The targets of the top tab's callbacks, as the outside TopTabPanel.kt (an older,
 * category-based panel kept outside, see README) declares them; TopTabNavigator implements it and
 * TopTabFragment holds one.
 */
object TopTabPanel {
    /**
     * Targets for the panel's callbacks. navigateToBrowser receives a banner's URL.
     */
    interface TopTabNavigator {
        fun navigateToProgramDetail(id: String)

        fun navigateToBrowser(url: String)

        fun navigateToArchiveActivity(id: String)

        fun navigateToLiveActivity(id: String)

        fun navigateToLiveSchedules()

        fun navigateToLanvaTiaSubscriber(id: String)
    }
}
