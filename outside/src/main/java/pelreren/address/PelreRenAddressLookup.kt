package pelreren.address

import W.d0_2
import com.torvera.android.torvera_tv.core.data.model.Address

suspend fun PelreRenAddressLookup(
    addressLookup: suspend (String) -> Address?,
    postalCodeState: d0_2<String>,
    line1State: d0_2<String>,
    line2State: d0_2<String>,
    line3State: d0_2<String>
) {
    // The postal code is read once, before suspending, so edits made while the lookup runs are not
    // used.
    val postalCode = postalCodeState.value
    val address = addressLookup(postalCode)
    // A null address or a null field leaves the matching state unchanged.
    address?.state?.let { line1State.setValue(it) }
    address?.city?.let { line2State.setValue(it) }
    address?.line1?.let { line3State.setValue(it) }
}
