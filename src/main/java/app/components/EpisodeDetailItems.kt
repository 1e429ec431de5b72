package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.ThemeColors
import coil.compose.AsyncImage

/**
 * The episode detail's cover image (its first row), with the close button over its top-left
 * corner. The list state is the detail list's: the button shows only while the cover is in view.
 */
@Composable
fun CartCardContent(
    coverImageUrl: String,
    modifier: Modifier = Modifier,
    listState: LazyListState,
    onClose: () -> Unit,
) {
    Box(modifier = modifier) {
        AsyncImage(
            model = coverImageUrl,
            contentDescription = null,
            placeholder = ColorPainter(ThemeColors.lightGrey),
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop,
        )
        if (listState.firstVisibleItemIndex == 0) {
            Text(
                text = "×",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clickable { onClose() }
                    .padding(16.dp),
                color = ThemeColors.white,
                fontSize = 24.sp,
            )
        }
    }
}

/** The episode's description; a cancelled episode's is struck through. */
@Composable
fun DescriptionText(text: String, modifier: Modifier = Modifier, isCancelled: Boolean) {
    Text(
        text = text,
        modifier = modifier,
        color = ThemeColors.nearBlack,
        fontSize = 14.sp,
        textDecoration = if (isCancelled) TextDecoration.LineThrough else null,
    )
}
