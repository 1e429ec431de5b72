/*
 * Lays out one card as a clickable column with three parts: a box holding the image area, the date
 * label and an optional crown overlay, then the title, then a row with the teacher's round icon
 * and name. ProfileAvatarComposables gets the thumbnail as its image and the digest animation as
 * its fallback. A null title or teacher name shows as empty text, so every card keeps the same
 * layout whether or not these are present.
 */
package app.program.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.DescriptionText
import coil.compose.AsyncImage
import com.torvera.android.torvera_tv.R
import theme.TextColor

/**
 * One digest card of the category tab's digest row: the
 * thumbnail (or else the digest animation) under its date label, the program's title and the
 * teacher's icon and name. Gold cards carry the crown. A tap calls onClick.
 */
@Composable
fun ProgramCard(
    startAt: String,
    imageUrl: String?,
    teacherName: String?,
    programTitle: String?,
    modifier: Modifier = Modifier,
    isGold: Boolean = false,
    digestAnimation: String? = null,
    thumbnail: String? = null,
    onClick: () -> Unit = {},
) {
    // The clickable modifier wraps the whole column, so a tap on the image, the title or the
    // teacher row calls onClick. It comes after the caller's modifier, so it applies inside any
    // padding the caller sets.
    Column(modifier = modifier.clickable(onClick = onClick)) {
        Box {
            // The aspect ratio is width over height, so the height is 1.5 times the width: a card
            // 120dp wide gets an image 180dp tall, with 4dp rounded corners.
            ProfileAvatarComposables(
                imageUrl = thumbnail,
                fallbackImageUrl = digestAnimation,
                modifier = Modifier.fillMaxWidth().aspectRatio(0.6666667f).clip(RoundedCornerShape(4.dp)),
            )
            // Children of a Box stack in order, so the date label is drawn over the image, at the
            // box's default top-start corner.
            DescriptionText(startAt)
            // Drawn last, so the crown sits above both the image and the date. It is inset 4dp
            // into the bottom-end corner and has no content description, so accessibility services
            // skip it.
            if (isGold) {
                Image(
                    painterResource(R.drawable.crown_icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp).size(16.dp),
                )
            }
        }
        // Long titles are cut to two lines and end with an ellipsis.
        Text(
            programTitle.orEmpty(),
            modifier = Modifier.padding(top = 4.dp),
            color = TextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The teacher icon is loaded from imageUrl and clipped to a 20dp circle. It is centred
            // vertically against the name.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(20.dp).clip(CircleShape),
            )
            // The name keeps to one line, 4dp after the icon.
            Text(teacherName.orEmpty(), modifier = Modifier.padding(start = 4.dp), color = TextColor, fontSize = 10.sp, maxLines = 1)
        }
    }
}
