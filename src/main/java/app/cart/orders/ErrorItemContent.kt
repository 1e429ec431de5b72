/*
 * Shows the list error message in a lazy list item through CartErrorMessage, where both retry and
 * dismiss call the same onRetry callback.
 */
package app.cart.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.component.CartErrorMessage
import com.torvera.android.torvera_tv.R

@Composable
internal fun LazyItemScope.ErrorItemContent(onRetry: () -> Unit) {
    CartErrorMessage(
        stringResource(R.string.error_list_message),
        false,
        onRetry = { onRetry() },
        onDismiss = { onRetry() }
    )
}
