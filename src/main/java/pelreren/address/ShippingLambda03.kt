/*
 * Shows the phone number label string resource as default-styled text; calling the object runs
 * this composable.
 */
package pelreren.address

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvera.android.torvera_tv.R

object ShippingLambda03 {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(R.string.ec_shipping_address_phone_number_label)
        )
    }
}
