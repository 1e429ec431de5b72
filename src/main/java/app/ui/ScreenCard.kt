package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screen.ScreenState
import app.screen.ScreenStateContent
import theme.AppColors

/** The colours the account screens draw their frame with. */
object ScreenColors {
    val Border: Color = Color(0xFFDDDDDD)
}

/**
 * A framed screen in one of its states: the content, a progress overlay while loading, or the
 * error state whose retry calls [retry].
 */
@Composable
fun ScreenCard(
    screenState: ScreenState,
    modifier: Modifier = Modifier,
    border: BorderStroke,
    retry: () -> Unit,
    content: @Composable () -> Unit,
) = ScreenStateContent.StateContent(
    screenState = screenState,
    color = AppColors.background,
    onRetry = retry,
    modifier = modifier.border(border),
    content = content,
)
