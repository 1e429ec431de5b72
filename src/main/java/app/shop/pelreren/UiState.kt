/*
 * Immutable snapshot of the address screen. The view model and the screen replace it through
 * copy() rather than changing fields.
 */
package app.shop.pelreren

import app.screen.ScreenState
import com.torvera.android.torvera_tv.core.data.model.PelreRenAddressError

data class UiState(
    val screenState: ScreenState = ScreenState.Loaded,
    val successToPostAddress: Boolean = false,
    val errorMessageResourceId: Int? = null,
    val errorMessageFromServer: List<String>? = null,
    val pelreRenAddressError: PelreRenAddressError? = null
)
