/*
 * Draws one search result as a white, rounded card row, with the cover image on the left and the
 * title and teacher name stacked on the right. Tapping the card passes the same program back
 * through the optional callback.
 */
package app.ui.kana

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.live.SearchedProgram as Program
import textstyle.TextStyles
import app.screen.ThemeColors as AppColors
import app.screen.Typography as AppTypography

@Composable
fun ProgramItem(
    program: Program,
    modifier: Modifier = Modifier,
    onClick: ((Program) -> Unit)? = null
) {
    // Background and clickable come before the padding, so the touch area and ripple cover the
    // whole card, including its 8dp inset; with a null callback the row still takes taps but does
    // nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppColors.white, shape = RoundedCornerShape(2.dp))
            .clickable { onClick?.invoke(program) }
            .padding(8.dp)
    ) {
        // Weights 1 and 2 split the row width after padding, so a 300dp width gives a 100dp-wide
        // image that is 56.25dp tall at 16:9; the null content description marks the image as
        // decorative.
        AsyncImage(
            model = program.coverImageUrl,
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(2.dp)),
            contentScale = ContentScale.FillWidth
        )
        // The 16dp side padding applies inside this 200dp share, which leaves 168dp for text in
        // that example.
        Column(
            modifier = Modifier
                .weight(2f)
                .height(IntrinsicSize.Max)
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterVertically)
        ) {
            // The title and the teacher name below it are each cut off after two lines.
            Text(
                text = program.title,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.nearBlack,
                maxLines = 2,
                style = TextStyles.medium(AppTypography.bodyStyle)
            )
            Text(
                text = program.teacherName,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.nearBlack,
                maxLines = 2,
                style = AppTypography.subtitleStyle
            )
        }
    }
}
