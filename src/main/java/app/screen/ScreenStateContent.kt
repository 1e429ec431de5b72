/*
 * Shows a screen's content or an error view depending on ScreenState. While loading, it also fades
 * a full-size colored layer over the content. Unlike the pull-refresh wrapper, loading here is
 * shown by covering the content rather than by a spinner.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cart.ui.ItemDivider
import app.cart.ui.ErrorState

object ScreenStateContent {
   @Composable
   fun StateContent(
      screenState: ScreenState,
      color: Color,
      onRetry: () -> Unit,
      modifier: Modifier = Modifier,
      content: @Composable () -> Unit,
   ) {
      // Box stacks its children in declaration order, which lets the later overlay cover the
      // content.
      Box(
         modifier = modifier,
         contentAlignment = Alignment.TopStart,
      ) {
         // Loading keeps content composed underneath, so it reappears without rebuilding once the
         // overlay fades out.
         when (screenState) {
            is ScreenState.ContentStateInstance, is ScreenState.LoadingStateInstance -> content()
            is ScreenState.ErrorStateInstance -> ErrorState(onRetry = onRetry)
         }

         // Full-size overlay on top of the content while loading
         AnimatedVisibility(
            visible = screenState == ScreenState.LoadingStateInstance,
            enter = fadeIn(),
            exit = fadeOut(),
         ) {
            // ItemDivider is stretched to fill the Box and painted with the caller's color, so an
            // opaque color hides the content completely.
            ItemDivider(
               modifier = Modifier
                  .fillMaxSize()
                  .background(color),
            )
         }
      }
   }
}
