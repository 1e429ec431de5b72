/*
 * Builds a full-width label row with a teacher's small round photo next to their name, set on a
 * colored background with rounded bottom corners.
 */
package app.program.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import theme.TeacherLabelBackground

object TeacherRowComposables {

    @Composable
    operator fun invoke(
        teacherThumbImageUrl: String,
        teacherName: String,
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier is added last with then, so it cannot remove the background, the
        // 4dp padding or the 40dp minimum height. It applies inside that padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .background(
                    TeacherLabelBackground,
                    RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp),
                )
                .padding(4.dp)
                .then(modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 14dp corner radius on a 28dp square is half its side, which clips the photo to a
            // circle.
            AsyncImage(
                model = teacherThumbImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp, 28.dp)
                    .clip(RoundedCornerShape(14.dp)),
            )
            // A long name wraps onto a second line and is cut off after two lines. It stays
            // centered next to the photo.
            Text(
                text = teacherName,
                modifier = Modifier.padding(start = 4.dp),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }
}
