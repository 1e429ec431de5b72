/*
 * Draws one line of an order as a row: a square product thumbnail, then a column with the product
 * name and, below it, the quantity aligned to the end. The caller's modifier goes on the
 * surrounding Surface only. Inner layout always uses fixed 16 dp padding and 14 sp text.
 */
package purchasehistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import androidx.compose.ui.res.painterResource
import shop.LiveCafeOrderItem
import com.torvera.android.torvera_tv.R

@Composable
fun PurchasedItemView(orderItem: LiveCafeOrderItem, modifier: Modifier = Modifier) {
    val product = orderItem.product
    Surface(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(16.dp)
        ) {
            // Only the first product image is shown. With no images, the bundled placeholder is
            // drawn at the same 80 dp crop size, so rows stay aligned.
            if(product.images.firstOrNull() != null){
                AsyncImage(
                    model = product.images.firstOrNull() ?: "",
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_no_image),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the column all the width left after the image and spacer.
            Column(modifier = Modifier
                    .weight(1f)) {
                Text(
                        text = product.name,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 14.sp,
                )
                Text(
                        text = "数量：${orderItem.quantity}",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.align(Alignment.End)
                )
            }
        }
    }
}
