/*
 * Renders a shipping address as a left-aligned vertical stack of 16sp text rows in the app text
 * colour. The rows are a heading, the postal code, then the state, city and first line joined by
 * spaces, then an optional second line, and finally the recipient name with an honorific suffix.
 */
package app.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import shop.ShippingAddress
import theme.AppColors

@Composable
fun AddressCard(address: ShippingAddress, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text("お届け先",
                modifier = Modifier,
                color = AppColors.text,
                fontSize = 16.sp
            )
            Text("〒 ${address.postalCode}",
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.text,
                fontSize = 16.sp
            )
            Text("${address.state} ${address.city} ${address.line1}",
                modifier = Modifier.padding(top = 4.dp),
                color = AppColors.text,
                fontSize = 16.sp
            )
            // When line2 is null, the row and its 4dp padding are both skipped, so no blank gap is
            // left.
            address.line2?.let { line2 ->
                Text(line2,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.text,
                    fontSize = 16.sp
                )
            }
            Text("${address.name} 様",
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.text,
                fontSize = 16.sp
            )
        }
    }
}
