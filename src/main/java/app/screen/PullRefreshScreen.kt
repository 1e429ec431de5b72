/*
 * Wraps a screen in a pull-to-refresh container driven by ScreenState. The error state swaps the
 * content for ErrorState with a retry callback. Content and loading both show the content, and the
 * indicator spins while loading.
 */
package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart.ui.ErrorState

object PullRefreshScreen {
   @OptIn(ExperimentalMaterialApi::class)
   @Composable
   fun PullRefresh(
      screenState: ScreenState,
      onRefresh: () -> Unit,
      onRetry: () -> Unit,
      modifier: Modifier = Modifier,
      content: @Composable () -> Unit,
   ) {
      // The loading state is shown as an active refresh
      val refreshing = screenState is ScreenState.LoadingStateInstance
      // The state is remembered across recompositions, and refreshing is passed on each one, so
      // the indicator follows screenState rather than its own gesture.
      val pullRefreshState = rememberPullRefreshState(
         refreshing = refreshing,
         onRefresh = { onRefresh() },
      )
      // The pullRefresh modifier on the Box picks up drag gestures from the content inside it.
      Box(modifier = modifier.pullRefresh(pullRefreshState)) {
         // Loading still composes content, so the list stays visible under the spinner.
         when (screenState) {
            is ScreenState.ContentStateInstance, is ScreenState.LoadingStateInstance -> content()
            is ScreenState.ErrorStateInstance -> ErrorState(onRetry = onRetry)
         }

         // It is declared after the content so it draws on top, pinned to the top center.
         PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ThemeColors.orange,
         )
      }
   }
}
