package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import shop.Episode2

/**
 * Written for P6 (defined nowhere; the paged episode list calls it): one episode as a card row, its
 * cover beside the program's title and the episode's title. A tap reports the episode id and the
 * program id ("" without a program).
 */
@Composable
fun EpisodeRow(
    episode: Episode2,
    modifier: Modifier = Modifier,
    onClick: (episodeId: String, programId: String) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(Color.White)
            .clickable { onClick(episode.id, episode.program?.id ?: "") }
            .padding(8.dp),
    ) {
        AsyncImage(
            model = episode.coverImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.weight(1f).aspectRatio(16f / 9f).clip(RoundedCornerShape(4.dp)),
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(episode.program?.title ?: "", fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text("#${episode.part} ${episode.title}", fontSize = 12.sp, maxLines = 2)
        }
    }
}
