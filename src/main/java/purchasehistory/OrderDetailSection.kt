/*
 * Renders one order as a row: an 80dp thumbnail loaded asynchronously, then a text column with the
 * title, time range, reservation number and payment method, and a chevron at the end when a
 * selection callback is given. The single onSelect parameter controls two things. It decides
 * whether the whole row is clickable and whether the chevron is drawn, so passing null gives a row
 * that only displays.
 */
package purchasehistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.PaymentMethod
import app.util.formatDateTime
import coil.compose.AsyncImage
import com.torvera.android.torvera_tv.R
import shop.LiveCafeOrder
import java.util.Locale

/**
 * The caller's modifier goes to the outer Surface. The padding and the click handler are built
 * inside and apply to the Row.
 */
@Composable
fun showOrderDetail(order:LiveCafeOrder, modifier: Modifier = Modifier, onSelect: ((LiveCafeOrder) -> Unit)? = null){
    Surface(
        modifier = modifier,
    ) {
        // The click is attached before padding is applied, so the touch area covers the padded
        // edges as well as the content.
        var itemModifier = Modifier.fillMaxWidth()
        if(onSelect != null){
            itemModifier = itemModifier.clickable { onSelect(order) }
        }

        Row (
            modifier = itemModifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The thumbnail is a fixed 80dp square, and Crop fills it completely whatever the
            // image's aspect ratio.
            AsyncImage(
                modifier = Modifier.size(80.dp),
                model = order.thumbnailUrl,
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the image, the spacers and
            // the optional chevron, which keeps the chevron pinned to the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = order.title,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                )
                Spacer(Modifier.height(4.dp))
                // The start pattern ends with the range sign and the end pattern holds only hours
                // and minutes. A start of 19:00 and an end of 21:00 therefore read as the date
                // followed by "19:00〜21:00". The end date is never shown.
                Text(
                    text = order.startsAt.formatDateTime("yyyy年 MM月dd日(E) HH:mm〜", Locale.JAPANESE) +
                            order.endsAt.formatDateTime("HH:mm", Locale.JAPANESE),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "予約番号：" + order.uniqueId,
                    fontSize = 10.sp
                )
                Spacer(Modifier.height(4.dp))
                // Only CREDIT_CARD and CVS_BANK_PAYMENT get their own labels; any other payment
                // method shows the fallback label.
                Text(
                    text = "購入方法：" + when(order.paymentMethod){
                        PaymentMethod.CREDIT_CARD -> "クレジットカード"
                        PaymentMethod.CVS_BANK_PAYMENT -> "コンビニ決済"
                        else -> "不明"
                    },
                    fontSize = 10.sp
                )
            }

            // The chevron is centred vertically on its own, overriding the Row's top alignment, so
            // it sits mid-row beside the three-line text column.
            if (onSelect != null) {
                Spacer(Modifier.width(8.dp))
                Image(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.chevron_right_24px),
                    contentDescription = null
                )
            }
        }

    }
}
