package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The order screen's header, the
 * app's header with the back button shown or not and both buttons calling what the screen hands in.
 */
@Composable
fun OrderTopBar(
    title: String,
    showBackButton: Boolean,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) = AppHeader(
    title = title,
    showBackButton = showBackButton,
    onClose = { onClose?.invoke() },
    onBack = { onBack?.invoke() },
    modifier = modifier,
)
