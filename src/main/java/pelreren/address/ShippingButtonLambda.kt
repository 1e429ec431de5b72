/*
 * Draws the available-apps text from string resources, with 5 dp padding on every side and a color
 * from resources; callers invoke the object like a function and pass the row scope it is drawn in.
 */
package pelreren.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvera.android.torvera_tv.R

object ShippingButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Unlike the text-only lambdas, this call passes a modifier and a color.
        Text(
            stringResource(R.string.ec_shipping_address_available_apps),
            Modifier.padding(5.dp),
            colorResource(R.color.shippingAvailableAppsText)
        )
    }
}
