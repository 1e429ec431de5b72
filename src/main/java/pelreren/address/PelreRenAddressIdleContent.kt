/*
 * Collects a shipping address in eight saveable text states. The postal-code button launches
 * PelreRenAddressLookup in this composition's coroutine scope, handing it the postal-code,
 * prefecture, city and line1 states. The server's validation errors from the given
 * PelreRenAddressError are routed field by field, and AddressField pairs each text field with its
 * FieldError. Save passes the current values of every state to onClickSave together with tenantId.
 */
package pelreren.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.ThemeColors
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Address
import com.torvera.android.torvera_tv.core.data.model.PelreRenAddressError
import kotlinx.coroutines.launch

/**
 * The shipping-address form: names, phone number, postal code (with the address lookup), prefecture, city and
 * address lines, each with the server's field error under it; save sends every field for the cart [tenantId].
 */
@Composable
fun PelreRenAddressIdleContent(
    onFetchAddress: suspend (String) -> Address?,
    onClickPrivacyPolicy: () -> Unit,
    onClickSave: (Int, String, String, String, String, String, String, String, String) -> Unit,
    onClickCancel: () -> Unit,
    tenantId: Int,
    error: PelreRenAddressError?,
    privacyPolicyEndpoint: String,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps typed values across configuration changes and recreation; each field
    // starts as an empty string.
    val lastName = rememberSaveable { mutableStateOf("") }
    val firstName = rememberSaveable { mutableStateOf("") }
    val phoneNumber = rememberSaveable { mutableStateOf("") }
    val postalCode = rememberSaveable { mutableStateOf("") }
    val prefecture = rememberSaveable { mutableStateOf("") }
    val city = rememberSaveable { mutableStateOf("") }
    val line1 = rememberSaveable { mutableStateOf("") }
    val line2 = rememberSaveable { mutableStateOf("") }
    // This scope is cancelled when the form leaves composition, so a lookup still running at that
    // point stops with it.
    val scope = rememberCoroutineScope()
    // A null error means no field is marked; the same lists drive both the red outline and the
    // text under each field.
    val fieldErrors = error?.validationErrors
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AddressField(lastName, PelreRenAddressComposables.shippingLambda06, null, fieldErrors?.name)
        // First name gets no error list of its own; the server's name errors appear under the
        // last-name field.
        AddressField(firstName, PelreRenAddressComposables.shippingLambda05, null, null)
        AddressField(phoneNumber, PelreRenAddressComposables.shippingLambda03, PelreRenAddressComposables.shippingLambda04, fieldErrors?.phoneNumber)
        AddressField(postalCode, { Text(stringResource(R.string.ec_shipping_address_postal_code)) }, null, fieldErrors?.postalCode)
        // A postal code that is not 7 digits is not looked up.
        if (postalCode.value.isNotEmpty() && !POSTAL_CODE.matches(postalCode.value)) PelreRenAddressComposables.shippingLambda01()
        // Enabled only on a full seven-digit match: "1500001" enables the lookup, but "150-0001"
        // or "150000" leave it disabled.
        OutlinedButton(
            onClick = { scope.launch { PelreRenAddressLookup(onFetchAddress, postalCode, prefecture, city, line1) } },
            enabled = POSTAL_CODE.matches(postalCode.value),
            content = PelreRenAddressComposables.shippingButtonLambda,
        )
        PelreRenAddressComposables.shippingLambda11()
        // The prefecture is chosen from the dropdown rather than typed, and its errors come from
        // the server's state key shown below it.
        prefectureDropdown(prefecture.value, { prefecture.value = it }, Modifier.fillMaxWidth())
        FieldError(fieldErrors?.state)
        AddressField(city, PelreRenAddressComposables.shippingLambda09, PelreRenAddressComposables.shippingLambda12, fieldErrors?.city)
        AddressField(line1, PelreRenAddressComposables.shippingLambda02, PelreRenAddressComposables.shippingLambda10, fieldErrors?.line1)
        AddressField(line2, PelreRenAddressComposables.shippingLambda13, PelreRenAddressComposables.shippingLambda14, fieldErrors?.line2)
        Text(
            stringResource(R.string.privacy_policy),
            Modifier.clickable { onClickPrivacyPolicy() },
            color = ThemeColors.skyBlue,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onClickCancel, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.cart_button_cancel)) }
            // The argument order is tenantId, first name, last name, then phone, postal code,
            // prefecture, city, line1 and line2, although the form shows last name first. Since
            // all but the first are Strings, a receiver that swaps two of them still compiles.
            Button(
                onClick = {
                    onClickSave(tenantId, firstName.value, lastName.value, phoneNumber.value, postalCode.value, prefecture.value,
                        city.value, line1.value, line2.value)
                },
                modifier = Modifier.weight(1f),
            ) { Text(stringResource(R.string.ec_shipping_address_save)) }
        }
    }
}

/**
 * matches needs the whole input to fit, so exactly seven ASCII digits with no spaces or hyphen.
 */
private val POSTAL_CODE = Regex("[0-9]{7}")

@Composable
private fun AddressField(
    value: MutableState<String>,
    label: @Composable () -> Unit,
    placeholder: (@Composable () -> Unit)?,
    errors: List<String>?,
) {
    // Writes every keystroke straight back into the shared state, which the save button and the
    // postal-code check read on the next recomposition.
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = label,
        placeholder = placeholder,
        isError = !errors.isNullOrEmpty(),
        singleLine = true,
    )
    FieldError(errors)
}

@Composable
private fun FieldError(errors: List<String>?) {
    // Several messages are joined with newlines, so each shows on its own line; a null or empty
    // list shows nothing.
    if (!errors.isNullOrEmpty()) Text(errors.joinToString("\n"), color = ThemeColors.coral)
}
