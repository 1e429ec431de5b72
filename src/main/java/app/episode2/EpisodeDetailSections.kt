/*
 * Builds the episode detail's title block and recipe list from plain values. Taps are handed out
 * through callbacks: the reminder sends the episode id, a recipe row sends the recipe, and a
 * product link sends the parsed product id. No state is kept, so the subscription label changes
 * only when the caller passes a new isSubscribed.
 */
package app.episode2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.ThemeColors
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.ImmutableList
import shop.V3Recipe

// The episode detail's sections that ContentItemRenderer and EpisodeDetailScreen call: the title
// block and the recipe list.

/**
 * The title block: air time, part, title and promotion text, with the share and reminder buttons.
 * The reminder button hands the episode id to [onToggleSubscription].
 */
@Composable
fun TitleSection(
    isSubscribed: Boolean,
    title: String,
    subtitle: String?,
    startTime: OffsetDateTime?,
    endTime: OffsetDateTime?,
    part: Int,
    episodeId: String,
    modifier: Modifier = Modifier,
    isSpecialLive: Boolean,
    onShare: () -> Unit,
    onToggleSubscription: (String) -> Unit,
) {
    Column(modifier = modifier) {
        // The time line is left out when startTime is null, and endTime is then ignored too.
        if (startTime != null) {
            // The formatters are built on each composition and print the OffsetDateTime's own
            // local fields, with no zone conversion. Month and day are unpadded, while hours and
            // minutes have two digits.
            val day = DateTimeFormatter.ofPattern("M/d HH:mm")
            // With an end time, "〜" and the end's HH:mm are appended; without one, only the start
            // is shown.
            val end = endTime?.let { "〜" + DateTimeFormatter.ofPattern("HH:mm").format(it) } ?: ""
            Text(text = day.format(startTime) + end, color = ThemeColors.mediumGrey, fontSize = 12.sp)
        }
        // Part 3 reads "第3回", or "特別ライブ 第3回" for a special live.
        Text(
            text = (if (isSpecialLive) "特別ライブ " else "") + "第${part}回",
            color = ThemeColors.mediumGrey,
            fontSize = 12.sp,
        )
        // The title is always shown, bold at 20sp.
        Text(text = title, color = ThemeColors.nearBlack, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // A null or empty subtitle draws nothing.
        if (!subtitle.isNullOrEmpty()) {
            Text(text = subtitle, color = ThemeColors.nearBlack, fontSize = 14.sp)
        }
        // An 8dp gap separates the text from the buttons.
        Spacer(Modifier.height(8.dp))
        Row {
            // The label reflects isSubscribed, but a tap always sends only the episode id; the
            // callback decides whether to subscribe or unsubscribe.
            TitleButton(text = if (isSubscribed) "リマインダー登録済み" else "リマインダー登録") {
                onToggleSubscription(episodeId)
            }
            Spacer(Modifier.width(8.dp))
            // Share goes first to the callback, with no arguments.
            TitleButton(text = "シェア", onClick = onShare)
        }
    }
}

/**
 * A grey chip with rounded corners. Padding is applied after clickable, so the whole chip, padding
 * included, takes taps.
 */
@Composable
private fun TitleButton(text: String, onClick: () -> Unit) {
    // The chip's text is 14sp and near black, over the grey background.
    Text(
        text = text,
        modifier = Modifier
            .background(ThemeColors.lightGrey, RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = ThemeColors.nearBlack,
        fontSize = 14.sp,
    )
}

/**
 * The episode's recipes, one row each: tapping a row opens the recipe, a recipe with a special
 * shop product also offers that product (its id goes to [onIndexChange]).
 */
@Composable
fun RecipeList(
    recipes: ImmutableList<V3Recipe>,
    onRecipeClick: (V3Recipe) -> Unit,
    onIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A plain Column composes every recipe at once, with no lazy loading.
    Column(modifier = modifier) {
        // One row per recipe, in list order.
        recipes.forEach { recipe ->
            Text(
                text = recipe.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onRecipeClick(recipe) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = ThemeColors.nearBlack,
                fontSize = 16.sp,
            )
            // The id must parse as an Int: "12" gives 12, while a missing or non-numeric id gives
            // null and hides the link.
            val productId = recipe.specialShopProductId?.toIntOrNull()
            // Both conditions are needed; a null flag counts as no product.
            if (recipe.hasSpecialShopProduct == true && productId != null) {
                // Without a product name the link reads "商品を見る". It is indented 32dp under its
                // recipe and passes the Int id on tap.
                Text(
                    text = recipe.specialShopProductName ?: "商品を見る",
                    modifier = Modifier
                        .clickable { onIndexChange(productId) }
                        .padding(start = 32.dp, bottom = 12.dp),
                    color = ThemeColors.orange,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
