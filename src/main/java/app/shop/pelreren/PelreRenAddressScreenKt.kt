/*
 * Draws the shipping-address form over a half-transparent black scaffold, reading the view model's
 * state again on each recomposition. Form actions go to the view model and navigation to the
 * router. After a successful save it reports to the router. While an error resource id is set, it
 * shows an error dialog.
 */
package app.shop.pelreren

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dialog.MessageAlertDialog
import app.ui.dialog.ResourceAlertDialog
import app.common.ScreenScaffold
import com.torvera.android.torvera_tv.R
import pelreren.address.PelreRenAddressIdleContent

@Composable
fun PelreRenAddressScreen(
    viewModel: PelreRenAddressViewModel,
    router: ShippingRouter,
    tenantId: Int,
    privacyPolicyEndpoint: String,
    modifier: Modifier = Modifier,
) = ScreenScaffold(
    screenState = viewModel.uiState.screenState,
    backgroundColor = Color.Black.copy(alpha = 0.5f),
    onBackClicked = {},
    modifier = modifier,
) {
    val errorMessageId = viewModel.uiState.errorMessageResourceId
    val errorMessageDescription = viewModel.uiState.errorMessageFromServer

    // The router call runs during composition, so the flag is cleared at once; otherwise the next
    // recomposition would call onAddressSaved again.
    if (viewModel.uiState.successToPostAddress) {
        router.onAddressSaved(tenantId)
        viewModel.uiState = viewModel.uiState.copy(successToPostAddress = false)
    }
    if (errorMessageId != null) {
        // With no server messages, the resource id is the dialog body under a fixed title. With
        // server messages, the id becomes the title and the messages become the body. Dismissing
        // clears only the id, which is enough to hide either dialog.
        if (errorMessageDescription == null) {
            ResourceAlertDialog(
                titleId = R.string.ec_shipping_address_dialog_error_title,
                messageId = errorMessageId,
                onDismiss = { viewModel.uiState = viewModel.uiState.copy(errorMessageResourceId = null) },
            )
        } else {
            // Server messages are shown one per line, so ["a", "b"] becomes "a\nb".
            val description = errorMessageDescription.joinToString("\n")
            MessageAlertDialog(
                titleId = errorMessageId,
                message = description,
                onDismiss = { viewModel.uiState = viewModel.uiState.copy(errorMessageResourceId = null) },
            )
        }
    }
    // The form is composed on every pass, whether or not a dialog is showing.
    PelreRenAddressIdleContent(
        onFetchAddress = viewModel::getAddress,
        onClickPrivacyPolicy = router::navigateToPrivacyPolicy,
        onClickSave = viewModel::postShippingAddress,
        onClickCancel = router::terminate,
        tenantId = tenantId,
        error = viewModel.uiState.pelreRenAddressError,
        privacyPolicyEndpoint = privacyPolicyEndpoint,
        modifier = Modifier.fillMaxSize(),
    )
}
