/*
 * Two public entry points map a SpecialShopProduct or a RecipeCardProduct onto one private
 * ProductRow. ProductRow lays out an 80 dp cropped image, the name and the price. For a product
 * whose status is OPEN, it adds a minus button, the quantity and a plus button. Stepper draws each
 * button as tinted text that is clickable only when enabled. All state lives with the caller: the
 * row shows the quantity it is given and reports taps through callbacks.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ProductPublicationStatus
import coil.compose.AsyncImage
import shop.RecipeCardProduct
import shop.SpecialShopProduct
import theme.AppColors

// The program's shop tab: a product row with its quantity stepper.

/** A special-shop product: tapping the name opens it ([viewTitle]); [viewSeason] lowers and [toggleWatch] raises [index], the quantity. */
@Composable
fun ProgramTabContent(
    specialShopProduct: SpecialShopProduct,
    index: Int,
    isEnabled: Boolean,
    viewSeason: () -> Unit,
    toggleWatch: () -> Unit,
    viewTitle: () -> Unit,
) = ProductRow(
    specialShopProduct.imageUrls.firstOrNull(), specialShopProduct.name, specialShopProduct.formatPrice(),
    specialShopProduct.publicationStatus, index, isEnabled, viewSeason, toggleWatch, viewTitle,
)

/** A recipe card: [onUpClick] lowers and [onDownClick] raises [quantity]. */
@Composable
fun ProgramTabContentLegacy(
    product: RecipeCardProduct,
    quantity: Int,
    isButtonEnabled: Boolean,
    onUpClick: () -> Unit,
    onDownClick: () -> Unit,
) = ProductRow(
    product.preferredImageUrl ?: product.imageUrls.firstOrNull(), product.name, product.formattedPrice,
    product.publicationStatus, quantity, isButtonEnabled, onUpClick, onDownClick, null,
)

/**
 * onMinus is the first callback and onPlus the second, so callers pass their lowering action
 * before their raising one. A null onName leaves the name untappable, as the recipe-card variant
 * does.
 */
@Composable
private fun ProductRow(
    imageUrl: String?,
    name: String,
    price: String,
    status: ProductPublicationStatus,
    quantity: Int,
    enabled: Boolean,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
    onName: (() -> Unit)?,
) {
    // Any status other than OPEN hides the stepper and replaces the price with a fixed end-of-sale
    // text.
    val open = status == ProductPublicationStatus.OPEN
    Row(
        modifier = Modifier.fillMaxWidth().background(AppColors.background).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null imageUrl is handed to AsyncImage as is, and the box keeps its 80 dp size either
        // way.
        AsyncImage(imageUrl, null, Modifier.size(80.dp).clip(RoundedCornerShape(2.dp)), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the texts all the width the image and stepper leave, which pushes the
        // stepper to the row's end.
        Column(Modifier.weight(1f)) {
            Text(name, fontSize = 14.sp, color = AppColors.text,
                modifier = if (onName != null) Modifier.clickable { onName() } else Modifier)
            Text(if (open) price else "販売終了", fontSize = 14.sp, color = AppColors.secondaryText)
        }
        if (open) {
            // Minus is disabled at zero, so this button cannot lower the quantity further. For
            // example, quantity 0 with enabled true gives a grey, untappable minus while plus
            // stays active.
            Stepper("－", enabled && quantity > 0, onMinus)
            Text("$quantity", fontSize = 16.sp, modifier = Modifier.padding(horizontal = 8.dp))
            // The row sets no upper limit for plus; it is disabled only when enabled is false.
            Stepper("＋", enabled, onPlus)
        }
    }
}

@Composable
private fun Stepper(label: String, enabled: Boolean, onClick: () -> Unit) {
    // When enabled, the text is onAccent on an accent background; otherwise it is secondaryText on
    // buttonBackground, and clickable(enabled = false) ignores taps. Padding comes after
    // background and clickable, so both the fill and the tap area cover the padded size.
    Text(
        label,
        fontSize = 16.sp,
        color = if (enabled) AppColors.onAccent else AppColors.secondaryText,
        modifier = Modifier
            .background(if (enabled) AppColors.accent else AppColors.buttonBackground, RoundedCornerShape(2.dp))
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 10.dp, vertical = 4.dp),
    )
}
