package app.archive2

import app.screen.ScreenState
import shop.LiveContent

/**
 * Written for P6 (defined nowhere; the category tab's view model and router use it): the category
 * tab's state and the routes it leads on to.
 */
object CategoryScreen {
    /** With the defaults the tab is loaded and shows no sections. */
    data class CategoryUiState(
        val screenState: ScreenState = ScreenState.Loaded,
        val views: List<LiveContent> = emptyList(),
    )

    /** Where the tab's items lead. */
    interface CategoryNavigator {
        fun navigateToProgramDetail(programId: String)
        fun navigateToBrowser(url: String)
        fun navigateToEpisodeDetail(encodedEpisodeId: String)
        fun navigateToEcProductRuleDetail(productId: String)
    }
}
