/*
 * Provides the stateless building blocks of the program header: cover, description, empty shop
 * text, teacher and section titles. Each takes plain values or callbacks and holds no state of its
 * own. Colours come from AppColors. Sizes are fixed in dp and sp, except the cover, whose height
 * follows its width.
 */
package app.episode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import shop.Teacher2
import theme.AppColors

// The program detail's header sections, drawn by the program screen.

/** The program's cover under the status bar ([windowInset]), with a back button over it. */
@Composable
internal fun CoverImageHeader(coverImageUrl: String, windowInset: Dp, popBackStack: () -> Unit) {
    // Later children of the Box draw on top, so the back button sits over the image.
    Box(Modifier.fillMaxWidth()) {
        // A 16:9 ratio on the full width fixes the height; Crop fills it without letterboxing.
        AsyncImage(
            model = coverImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        )
        // The top padding adds the inset, so an inset of 24dp puts the button 32dp down, below the
        // status bar. The padding before the circle background leaves a margin outside it. The 8dp
        // padding after the click handler enlarges both the circle and the touch area around the
        // glyph.
        Text(
            text = "＜",
            color = AppColors.onAccent,
            modifier = Modifier
                .padding(start = 8.dp, top = windowInset + 8.dp)
                .background(AppColors.overlay, CircleShape)
                .clickable { popBackStack() }
                .padding(8.dp),
        )
    }
}

/** The program's description. */
@Composable
internal fun DescriptionSection(description: String) {
    // The background spans the full width behind the 16dp padding.
    Text(
        text = description,
        color = AppColors.text,
        fontSize = 14.sp,
        modifier = Modifier.fillMaxWidth().background(AppColors.background).padding(16.dp),
    )
}

/** The shop tab without products. */
@Composable
internal fun EmptyShopItems() {
    // The text is a fixed Japanese literal, not a string resource.
    Text(
        text = "販売中の商品はありません",
        color = AppColors.secondaryText,
        fontSize = 14.sp,
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
    )
}

/** The teacher's icon beside the name. */
@Composable
internal fun TeacherImage(image: Teacher2, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon is cropped to a 40dp circle.
        AsyncImage(
            model = image.iconImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(40.dp).clip(CircleShape),
        )
        // An 8dp gap separates the icon from the name.
        Spacer(Modifier.width(8.dp))
        Text(text = image.name, color = AppColors.text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/** A section title; [highlighted] draws it in the accent colour. */
@Composable
internal fun TitleText(text: String, modifier: Modifier = Modifier, highlighted: Boolean = false) {
    // Only the colour depends on highlighted; size and weight stay the same.
    Text(
        text = text,
        color = if (highlighted) AppColors.accent else AppColors.text,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        modifier = modifier,
    )
}
