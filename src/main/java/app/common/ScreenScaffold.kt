package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screen.ScreenState
import app.screen.ScreenStateContent

/** The grey the sign-in screens dim their loading overlay with. */
val Greyish: Color = Color(0xFF9E9E9E)

/**
 * A screen in one of its states: the content, with a progress overlay in [backgroundColor] while
 * loading, or the error state whose retry calls [onBackClicked].
 */
@Composable
fun ScreenScaffold(
    screenState: ScreenState,
    backgroundColor: Color,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = ScreenStateContent.StateContent(
    screenState = screenState,
    color = backgroundColor,
    onRetry = onBackClicked,
    modifier = modifier,
    content = content,
)
