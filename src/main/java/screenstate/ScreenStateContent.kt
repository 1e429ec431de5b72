package screenstate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screen.ScreenState

/** The older screens' name for the screen-state frame (content, error with retry, loading overlay in [backgroundColor]). */
@Composable
fun ScreenStateContent(
    screenState: ScreenState,
    backgroundColor: Color,
    retry: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = app.screen.ScreenStateContent.StateContent(screenState, backgroundColor, retry, modifier, content)
