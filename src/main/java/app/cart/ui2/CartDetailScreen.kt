/*
 * Renders a cart summary: a title, a shipping-fee line whose text depends on whether the cart is
 * empty and on the viewer's membership, the tax-included total, and then either one purchase
 * button or a membership upsell block. CartShow lays everything out in a single ConstraintLayout,
 * reading the cart and viewer from the CartDetail it receives and handing clicks back through its
 * two callbacks. When the upsell applies, it places ShowNoticeBanner above a register button, a
 * note and an outlined purchase button. Neither composable keeps state, so each recomposition
 * rebuilds everything from the parameters.
 */
package app.cart.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.torvera.android.torvera_tv.core.data.model.Cart
import com.torvera.android.torvera_tv.core.data.model.CartDetail
import com.torvera.android.torvera_tv.R
import style.bold
import style.centered
import style.withAccentColor
import style.withDefaultColor
import style.withEmphasisColor
import theme.AppColors
import theme.AppTypography

// region --- カートの内容を表示する ---------------------------------------------
@Composable
fun CartShow(
    cartDetail: CartDetail,
    onClickRegisterGM: () -> Unit,
    onClickPurchase: (Cart) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16dp padding is applied to the layout itself, so every link to parent below is inset by
    // 16dp on all sides.
    ConstraintLayout(modifier = modifier.padding(16.dp)) {
        // All ten references are created up front, but several are only constrained in one branch
        // below; a reference that no composable attaches to simply stays unused for that
        // composition.
        val (
            price,
            title,
            shippingFee,
            total,
            totalLabel,
            notice,
            purchaseButton,
            outlinedPurchaseButton,
            registerButton,
            registerNote,
        ) = createRefs()

        // The title is pinned to the top-start corner and serves as the vertical anchor for the
        // total label further down.
        Text(
            text = stringResource(R.string.title_dummy_cart),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            style = AppTypography.body,
        )

        // The viewer is read without a null check, while the cart is nullable and is guarded with
        // safe calls everywhere below.
        val viewer = cartDetail.viewer
        val cart = cartDetail.cart
        // The branch decides which postage value the price text uses and whether the shipping-fee
        // label is drawn at all.
        if (cartDetail.isCartEmpty()) {
            // The postage is formatted with grouping separators for the default locale, so a value
            // of 1500 is shown as "1,500" followed by the yen unit string.
            Text(
                text = "${cart?.let { String.format("%,d", it.rawPostage) }} ${stringResource(R.string.unit_yen)}",
                modifier = Modifier.constrainAs(price) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                style = AppTypography.body.withEmphasisColor().bold(),
            )
            // This label is anchored to the start of the price text with an 8dp gap, so it sits
            // immediately to the left of the amount on the same row.
            Text(
                text = if (cartDetail.isCartEmpty()) {
                    // Viewers with continuousGoldSubscriber set see the membership-specific
                    // free-shipping text; every other viewer gets the plain one.
                    if (viewer.continuousGoldSubscriber) "3ヶ月以上ゴールド会員送料無料" else "送料無料"
                } else {
                    ""
                },
                modifier = Modifier.constrainAs(shippingFee) {
                    top.linkTo(parent.top)
                    end.linkTo(price.start, margin = 8.dp)
                },
                style = AppTypography.body.withAccentColor(),
            )
        } else {
            // In this branch the non-raw postage is shown, and a null cart falls back to a fixed
            // label in place of the number.
            Text(
                text = "${cart?.let { String.format("%,d", it.postage) } ?: "不明"} ${stringResource(R.string.unit_yen)}",
                modifier = Modifier.constrainAs(price) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                style = AppTypography.body.withEmphasisColor().bold(),
            )
        }

        // The label sits 16dp below the title and is the row that the total amount aligns to.
        Text(
            text = stringResource(R.string.label_total_amount),
            modifier = Modifier.constrainAs(totalLabel) {
                top.linkTo(title.bottom, margin = 16.dp)
                start.linkTo(parent.start)
            },
            style = AppTypography.subtitle.withDefaultColor().bold(),
        )

        // The total is one annotated string, so the large number and the smaller unit and tax text
        // can share one baseline row with different span styles.
        Text(
            text = buildAnnotatedString {
                withStyle(AppTypography.title.withDefaultColor().bold().toSpanStyle()) {
                    // The total price uses the same grouping format as the postage; for example
                    // 12345 becomes "12,345", and a null cart shows "Unknown" in its place.
                    append(cart?.let { String.format("%,d", it.totalPrice) } ?: "Unknown")
                }
                append(" ")
                withStyle(AppTypography.caption.withDefaultColor().bold().toSpanStyle()) {
                    append(stringResource(R.string.unit_yen))
                }
                // The tax label is appended directly after the yen unit with no space between
                // them.
                withStyle(AppTypography.caption.withDefaultColor().bold().toSpanStyle()) {
                    append(stringResource(R.string.label_tax_included))
                }
            },
            modifier = Modifier.constrainAs(total) {
                // Aligning bottoms with the label keeps the larger total text level with the
                // label's bottom edge, even though its height differs.
                bottom.linkTo(totalLabel.bottom)
                end.linkTo(parent.end)
            },
        )

        // 会員限定の商品を含み、視聴者がどの会員でもない場合は会員登録を案内する
        val needsMembership = cart != null &&
            cart.ecOrders.any { it.ecProduct?.hasGmBenefits == true } &&
            !viewer.platinumSubscriber && !viewer.continuousGoldSubscriber && !viewer.goldSubscriber

        // Upsell layout: each element is chained 16dp below the previous one, from the total down
        // to the outlined purchase button, and all stretch between the parent edges.
        if (needsMembership) {
            ShowNoticeBanner(
                text = stringResource(R.string.cart_detail_notice),
                modifier = Modifier.constrainAs(notice) {
                    top.linkTo(total.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            )
            // The register button is 60dp tall and only calls its callback when the cart is still
            // non-null at click time.
            Button(
                onClick = {
                    if (cartDetail.cart != null) {
                        onClickRegisterGM()
                    }
                },
                modifier = Modifier.constrainAs(registerButton) {
                    top.linkTo(notice.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(60.dp)
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary),
            ) {
                Text(text = stringResource(id = R.string.label_button_register_gm))
            }
            Text(
                text = stringResource(R.string.cart_detail_note),
                modifier = Modifier.constrainAs(registerNote) {
                    top.linkTo(registerButton.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                style = AppTypography.body.withDefaultColor(),
            )
            // Purchase stays available beside the upsell, but in outlined form so the register
            // button reads as the primary action.
            OutlinedButton(
                onClick = { cartDetail.cart?.let { onClickPurchase(it) } },
                modifier = Modifier.constrainAs(outlinedPurchaseButton) {
                    top.linkTo(registerNote.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(60.dp)
                },
            ) {
                Text(text = stringResource(id = R.string.label_button_purchase))
            }
        } else {
            // Without the upsell, the single purchase button hangs 16dp below the total label and
            // is 52dp tall.
            Button(
                onClick = { cartDetail.cart?.let { onClickPurchase(it) } },
                modifier = Modifier.constrainAs(purchaseButton) {
                    top.linkTo(totalLabel.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(52.dp)
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary),
            ) {
                Text(text = stringResource(id = R.string.label_button_purchase))
            }
        }
    }
}

/**
 * Draws a colored notice band with a downward triangle under it, followed by a row holding an
 * icon, a title and a multi-part message.
 */
@Composable
fun ShowNoticeBanner(
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The band and the triangle share this one color so the triangle reads as a tail attached
        // to the band.
        val backgroundColor = Color(254, 239, 224)
        // バナーの下に付ける三角形
        val triangleShape = GenericShape { size, _ ->
            moveTo(0f, 0f)
            // The path runs along the top edge and then to the bottom center, so the triangle
            // points down; in the 24dp box its tip lands at x = 12dp, y = 24dp.
            lineTo(size.width, 0f)
            lineTo(size.width / 2f, size.height)
            close()
        }
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .padding(vertical = 8.dp),
            style = AppTypography.subtitle.withAccentColor().centered(),
        )
        // Padding comes before size, so the triangle box stays 24dp and starts 48dp in from the
        // start edge; clip then background fill only the triangle.
        Spacer(
            modifier = Modifier
                .padding(start = 48.dp)
                .size(24.dp)
                .clip(triangleShape)
                .background(backgroundColor, RectangleShape),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because padding follows size, the icon box stays 28dp and the drawn image gets 28dp
            // by 18dp after the 5dp top and bottom insets.
            Image(
                painter = painterResource(R.drawable.ic_notice),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .padding(vertical = 5.dp),
            )
            Text(
                text = stringResource(R.string.notice_banner_title),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                style = AppTypography.body.withDefaultColor(),
            )
            Text(
                text = buildAnnotatedString {
                    // The message is assembled from four string resources; only the emphasis part
                    // uses the bold title style, with a space on each side of it.
                    append(stringResource(R.string.notice_banner_message_start))
                    append(" ")
                    withStyle(AppTypography.title.withDefaultColor().bold().toSpanStyle()) {
                        append(stringResource(R.string.notice_banner_message_emphasis))
                    }
                    append(" ")
                    append(stringResource(R.string.notice_banner_message_end))
                    // The tail piece is appended with no separating space after the end piece.
                    append(stringResource(R.string.notice_banner_message_tail))
                },
                modifier = Modifier.padding(start = 16.dp),
                style = AppTypography.body.withDefaultColor(),
            )
        }
    }
}
// endregion
