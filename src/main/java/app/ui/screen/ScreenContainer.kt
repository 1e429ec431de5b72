package app.ui.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.ScreenState
import app.screen.ScreenStateContent
import theme.AppColors

/**
 * The order detail screen's frame: a screen in one of its
 * states inside a border, the content (with the progress overlay while loading) or the error state
 * whose retry calls [onRetry].
 */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    state: ScreenState,
    border: BorderStroke,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) = ScreenStateContent.StateContent(
    screenState = state,
    color = AppColors.background,
    onRetry = onRetry,
    modifier = modifier.border(border),
    content = content,
)
