/*
 * Renders one cart order as a card with the product image, name, formatted subtotal and a quantity
 * stepper, placed by ConstraintLayout using the constraint objects defined alongside.
 * OrderItemCard only positions these pieces and passes its three callbacks on to EcOrderActions.
 * EcOrderActions holds the one piece of local state, a remembered flag that opens a delete
 * confirmation. The buttons never change the quantity themselves. They report an id upward, and
 * the card redraws when the caller supplies a new EcOrderEntity.
 */
package app.cart.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity
import dialog.ConfirmDialog
import textstyle.emphasized
import textstyle.highlighted
import textstyle.themed
import theme.AppColors
import theme.AppTextStyles

/**
 * Callbacks pass through unchanged; the card chains image, name, price and actions through the
 * refs created below.
 */
@Composable
fun OrderItemCard(
    ecOrderEntity: EcOrderEntity,
    onAddClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
    onDeleteOrder: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        // Each ref is bound to exactly one child by constrainAs, and the name ref anchors both the
        // price and the action row.
        val (imageRef, nameRef, priceRef, actionsRef) = createRefs()

        // Crop fills the fixed 72 dp square by trimming whatever overflows the image's aspect
        // ratio.
        AsyncImage(
            model = ecOrderEntity.ecProduct?.preferredImageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(72.dp)
                .constrainAs(imageRef, ProductNameConstraints),
            contentScale = ContentScale.Crop
        )

        Text(
            text = ecOrderEntity.ecProduct?.name.toString(),
            modifier = Modifier.constrainAs(nameRef, ProductQuantityConstraints(imageRef)),
            style = themed(AppTextStyles.body)
        )
        // %,d groups digits with the default locale's separator, so a subtotal of 1234567 gives
        // "1,234,567" in an English locale, followed by a space and the string resource. %d
        // requires an integral subtotal.
        Text(
            text = "${String.format("%,d", ecOrderEntity.subtotal)} " + stringResource(2132017943),
            modifier = Modifier.constrainAs(priceRef, ProductPriceConstraints(nameRef)),
            style = emphasized(themed(AppTextStyles.body))
        )

        EcOrderActions(
            ecOrderEntity = ecOrderEntity,
            onAddClick = onAddClick,
            onRemoveClick = onRemoveClick,
            onDeleteOrder = onDeleteOrder,
            modifier = Modifier.constrainAs(actionsRef, ProductActionConstraints(nameRef))
        )
    }
}

/**
 * Minus button with a full-opacity background when checked and half opacity when not; clicks are
 * ignored while unchecked.
 */
@Composable
fun ToggleIconButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpClick
) {
    Box(
        modifier = modifier
            .background(
                AppColors.buttonBackground.copy(alpha = if (checked) 1.0f else 0.5f),
                RoundedCornerShape(99.dp)
            )
            .clip(RoundedCornerShape(50))
            .clickable(enabled = checked, onClick = onClick)
    ) {
        Icon(
            imageVector = Icons.Filled.Remove,
            contentDescription = null,
            tint = AppColors.buttonIcon
        )
    }
}

/**
 * Same pill layout as ToggleIconButton, but with a plus icon and an enabled flag; its default
 * onClick is NoOpDismiss.
 */
@Composable
fun EcAddVariantButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpDismiss
) {
    Box(
        modifier = modifier
            .background(
                AppColors.buttonBackground.copy(alpha = if (enabled) 1.0f else 0.5f),
                RoundedCornerShape(99.dp)
            )
            .clip(RoundedCornerShape(50))
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            tint = AppColors.buttonIcon
        )
    }
}

@Composable
fun EcOrderActions(
    ecOrderEntity: EcOrderEntity,
    onAddClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
    onDeleteOrder: (Int) -> Unit,
    modifier: Modifier = Modifier
) {

    // Survives recomposition but resets when this composable leaves composition; true means the
    // delete confirmation should be shown.
    var isPaid by remember {
        mutableStateOf(false)
    }

    // Asks for confirmation before the order is deleted
    if (isPaid) {
        val productRule = ecOrderEntity.ecProductRule
        // Without a product rule nothing is shown, even while the flag is true.
        if (productRule != null) {
            // Confirming calls onDeleteOrder with the rule's id rather than the order's id, and
            // dismissing clears the flag so the dialog closes.
            ConfirmDialog(
                stringResource(2132017938),
                stringResource(2132017937, productRule.ecProduct?.name ?: ""),
                stringResource(2132017319),
                stringResource(2132017286),
                { onDeleteOrder(productRule.id) },
                onDismiss = { isPaid = false },
                cancelable = true
            )
        }
    }

    Row(
        modifier = modifier.border(1.dp, Color.LightGray, RoundedCornerShape(32.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Enabled only when quantity is above 0. At quantity 1 a click opens the confirmation
        // instead of decrementing, so quantity 3 calls onRemoveClick(id) while quantity 1 sets the
        // flag.
        ToggleIconButton(
            checked = ecOrderEntity.quantity > 0,
            modifier = Modifier
                .size(36.dp)
                .padding(8.dp),
            onClick = {
                if (ecOrderEntity.quantity == 1) isPaid = true else onRemoveClick(ecOrderEntity.id)
            })

        Text(
            text = "${ecOrderEntity.quantity}",
            modifier = Modifier.padding(horizontal = 12.dp),
            style = highlighted(AppTextStyles.body)
        )

        // The cap is the rule's maximumQuantity, or 0 when there is no rule. For example, 4 of a
        // maximum of 5 is enabled, 5 of 5 is not, and any quantity of 0 or more is disabled when
        // the rule is null.
        EcAddVariantButton(
            enabled = (ecOrderEntity.quantity < (ecOrderEntity.ecProductRule?.maximumQuantity
                ?: 0)),
            modifier = Modifier
                .size(36.dp)
                .padding(8.dp),
            onClick = { onAddClick(ecOrderEntity.id) })
    }
}
