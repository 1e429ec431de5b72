/*
 * Suspends while resolving the current postal code to an address, then copies selected fields of
 * the result into the line states.
 */
package pelreren.address

import androidx.compose.runtime.MutableState
import com.torvera.android.torvera_tv.core.data.model.Address

suspend fun PelreRenAddressLookup(
    addressLookup: suspend (String) -> Address?,
    postalCodeState: MutableState<String>,
    line1State: MutableState<String>,
    line2State: MutableState<String>,
    line3State: MutableState<String>
) {
    val postalCode = postalCodeState.value
    val address = addressLookup(postalCode)
    // A null address or a null field leaves that state's previous text unchanged.
    address?.state?.let { line1State.value = it }
    address?.city?.let { line2State.value = it }
    address?.line1?.let { line3State.value = it }
}
