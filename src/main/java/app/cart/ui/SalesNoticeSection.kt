/*
 * Renders a fixed, stateless notice block for the cart as one padded full-width column: three
 * icon-headed sections (sales period, shipping, cautions), each with its body text, then two
 * tappable link rows. Only the shipping and cautions bodies come from the caller, and each falls
 * back to built-in Japanese text when null. Taps are forwarded to the optional callbacks, and
 * nothing is held between recompositions.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import com.torvera.android.torvera_tv.R
import app.theme.BodyTextColor
import app.theme.BodyTextStyle

@Composable
fun showSalesNotice(
        shippingNotice: String?,
        changeNotice: String?,
        modifier: Modifier = Modifier,
        onCancelClick: (() -> Unit)? = null,
        onSecondClick: (() -> Unit)? = null
) {
    // The caller's modifier is applied first, so its constraints wrap the full-width sizing and
    // the 8dp inner padding added here.
    Column(modifier = modifier.fillMaxWidth().padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative: contentDescription is null, so accessibility services read
            // only the heading text beside it.
            androidx.compose.foundation.Image(
                    painter = painterResource(R.drawable.ic_sales_period),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(text = "販売期間", color = BodyTextColor, style = BodyTextStyle)
        }
        // Spacing is uniform across the block: 4dp between a heading and its body, and 16dp
        // between sections.
        Spacer(modifier = Modifier.size(4.dp))
        // Unlike the other two bodies, the sales-period text is fixed and cannot be overridden by
        // a parameter.
        Text(
                "配信開始時間より24時間限定販売。販売は予告なく終了する場合がございます。",
                color = BodyTextColor,
                style = BodyTextStyle
        )

        Spacer(modifier = Modifier.size(16.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.foundation.Image(
                    painter = painterResource(R.drawable.ic_deliver),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(text = "発送について", color = BodyTextColor, style = BodyTextStyle)
        }
        Spacer(modifier = Modifier.size(4.dp))
        // Only null selects the default text. An empty string is not null, so it renders an empty
        // body under the shipping heading.
        Text(
                text = shippingNotice
                        ?: ("番組終了後2週間後に順次発送いたします。お届け日時の指定はできかねますので、" +
                                "予めご了承ください。\n" +
                                "※商品をお受け取りいただけず、メール等でのご連絡に応じていただけない場合は、" +
                                "返金を行わずにキャンセル扱いとさせていただきます。\n" +
                                "※国外の発送は致しかねます。受け取り可能な国内の発送先を記載してください。国外の発送先を" +
                                "指定した場合はキャンセル扱いとさせていただきます。"),
                color = BodyTextColor,
                style = BodyTextStyle
        )
        Spacer(modifier = Modifier.size(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.foundation.Image(
                    painter = painterResource(R.drawable.ic_details),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(text = "注意事項", color = BodyTextColor, style = BodyTextStyle)
        }
        Spacer(modifier = Modifier.size(4.dp))
        // The same null-only fallback applies to changeNotice. The default states that
        // buyer-initiated returns, cancellations and quantity changes are not accepted after
        // ordering.
        Text(
                text = changeNotice
                        ?: ("ご注文後のお客様都合による返品・キャンセル・数量などの変更は" +
                                "お受けできかねますのであらかじめご了承のうえお申し込みください。"),
                color = BodyTextColor,
                style = BodyTextStyle
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The whole row is the click target. Because the callback is invoked with ?., a null
        // onCancelClick leaves the row clickable, with its press feedback, but does nothing.
        Row(
                modifier =
                        Modifier.clickable(
                                onClick = { onCancelClick?.invoke() },
                        ),
                verticalAlignment = Alignment.CenterVertically
        ) {
            Text("特定商取引法に関する法律に基づく表記", color = BodyTextColor, style = BodyTextStyle)
            Spacer(modifier = Modifier.size(4.dp))
            // The down-arrow icon is tinted with BodyTextColor so it matches the link text.
            Image(
                    painter = painterResource(R.drawable.ant_design_down_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(BodyTextColor),
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // This row for the terms of use follows the same pattern and forwards taps to
        // onSecondClick, which is also a no-op when null.
        Row(
                modifier =
                        Modifier.clickable(
                                onClick = { onSecondClick?.invoke() },
                        ),
                verticalAlignment = Alignment.CenterVertically
        ) {
            Text("スペシャルSHOP利用規約", color = BodyTextColor, style = BodyTextStyle)
            Spacer(modifier = Modifier.size(4.dp))
            Image(
                    painter = painterResource(R.drawable.ant_design_down_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(BodyTextColor),
            )
        }
    }
}
