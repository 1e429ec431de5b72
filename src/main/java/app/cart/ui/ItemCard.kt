/*
 * Renders one episode as a card: a thumbnail column and a text column sit side by side inside a
 * rounded box, and a status badge is drawn over the top-left corner. Cancelled episodes get the
 * disabled background, the inactive badge colour, an extra notice row with an icon, and no click
 * handling. Otherwise a tap sends the episode id and its program id to the optional callback, or
 * an empty string when there is no program. Every value is read from the Episode2 passed in, so
 * the card keeps no state of its own.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.episode.ui2.badgeFor
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.BrandColors
import app.widgets.GuestList as TagList
import coil.compose.AsyncImage
import kotlinx.collections.immutable.toImmutableList
import java.time.OffsetDateTime
import java.time.ZoneId
import shop.Episode2

/**
 * modifier falls back to Modifier, and onClick falls back to
 * null.
 */
@Composable
fun ItemCard(
    data: Episode2,
    modifier: Modifier = Modifier,
    onClick: ((String, String) -> Unit)? = null
) {
    // The card itself is white; the colour the user sees comes from the inner box background
    // chosen below.
    val containerColor = Color.White
    // The card gets 8 of top spacing and
    // nothing on the other sides.
    var cardModifier = modifier.padding(top = 8.dp)
    // Disabled items cannot be clicked
    if (!data.isCancelled) {
        val clickHandler = onClick
        // When onClick is null the card is still clickable, but a tap does nothing.
        cardModifier = cardModifier.clickable {
            if (clickHandler != null) {
                clickHandler(data.id, data.program?.id ?: "")
            }
        }
    }
    Card(
        modifier = cardModifier,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(0.dp),
    ) {
            val background = if (data.isCancelled) AppColors.cardBackgroundDisabled else AppColors.cardBackground
            val companion = Modifier
            // The same value sets the radius of every rounded shape here and several small
            // paddings, so changing it shifts both.
            val corner = 4f
            val boxModifier = companion.fillMaxSize().background(background, RoundedCornerShape(corner.dp))
            val topStart = Alignment.TopStart
            val spacing = 8f
            val program = data.program
            val medium = FontWeight.Medium
            val crop = ContentScale.Crop
            val disabled = data.isCancelled

            // Outer box
            Box(boxModifier, contentAlignment = topStart) {
            val rowModifier = companion.padding(spacing.dp)

            // Row holding the thumbnail column and the text column
            Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Both columns take weight 1 with fill, so the row width left after the 12dp spacer is
            // split evenly between thumbnail and text.
            val leftColumnModifier = companion.weight(1.0f, true)

            // Thumbnail column
            Column(leftColumnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            val imageUrl = program?.coverImageUrl
            // 16:9 thumbnail
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = companion.aspectRatio(1.7777778f).clip(RoundedCornerShape(corner.dp)),
                contentScale = crop,
            )
            val label = data.promotionText
            // The promotion text appears only when it is neither null nor empty, on one line with
            // an ellipsis.
            if (!label.isNullOrEmpty()) {
                Text(
                    label,
                    companion.padding(top = corner.dp),
                    fontSize = 10.sp,
                    fontWeight = medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            }
            Spacer(companion.width(12.dp))
            val rightColumnModifier = companion.weight(1.0f, true)

            // Text column
            Column(rightColumnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            val programName = program?.title ?: ""
            Text(programName, fontSize = 14.sp, fontWeight = medium)
            // Names are joined with joinToString's default separator, so teachers A and B give "A,
            // B"; with no teachers the string is empty, but the Text still takes its slot and
            // padding.
            val teacherNames = data.teachers.joinToString(transform = TextSelector)
            Text(teacherNames, companion.padding(top = spacing.dp), fontSize = 12.sp)
            val tags = data.episodeGuests
            // The tag list is built only when there are tags.
            if (tags.isNotEmpty()) {
                val tagList = tags.toImmutableList()
                val tagSpacing = 8.sp
                val tagTextSize = 12.sp
                TagList(
                    tagList,
                    companion.fillMaxSize().padding(top = spacing.dp),
                    tagTextSize,
                    tagSpacing,
                    true,
                )
            }
            // Part 3 with title Intro gives "#3 Intro"; at most two lines are shown, then an
            // ellipsis.
            val numberText = "#" + data.part + " " + data.title
            Text(
                numberText,
                companion.padding(top = spacing.dp),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The notice row exists only for disabled items.
            if (disabled) {
                // Notice row with an icon, shown only for disabled items
                val noticeModifier = companion.padding(top = spacing.dp)
                Row(noticeModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(2131231043),
                    null,
                    companion.padding(end = corner.dp),
                    contentScale = crop,
                )
                val notice = stringResource(2132017254)
                Text(notice, color = AppColors.noticeText, fontSize = 10.sp, fontWeight = medium)
                }
            }
            }
            }

            // Badge in the top-left corner; grayed out once the deadline has passed
            val now = OffsetDateTime.now(ZoneId.of("Asia/Tokyo"))
            // The badge keeps the brand colour only when the item is not cancelled and its
            // deadline is null or not before the current time in that zone. A deadline equal to
            // now still counts as open, while one a minute earlier switches the badge to the
            // inactive colour.
            val badgeBackground = if (!disabled) {
                val deadline = data.endsAt
                if (deadline == null || !deadline.isBefore(now)) {
                    BrandColors.primary
                } else {
                    AppColors.badgeInactive
                }
            } else {
                AppColors.badgeInactive
            }
            // The badge is laid out after the row, so it draws over the thumbnail's corner. Only
            // its top-start corner is rounded, to line up with the card's own corner.
            val badgeModifier = companion.align(topStart)
                .background(badgeBackground, RoundedCornerShape(topStart = corner.dp))
                .padding(horizontal = corner.dp)
            Box(badgeModifier, contentAlignment = topStart) {
            val badgeTextColor = AppColors.cardBackground
            val badgeFont = AppFonts.primary
            // The label comes from the badge computed for this episode and is drawn at size 10 in
            // the card-background colour against the badge fill.
            BadgeLabel(data.badgeFor().label, badgeTextColor, badgeFont, 10)
            }
            }
    }
}
