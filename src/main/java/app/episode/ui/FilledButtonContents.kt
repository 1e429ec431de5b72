/*
 * Supplies the row content for the filled action button: a 20dp icon and a label drawn in
 * AppColors.onAccent.
 */
package app.episode.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppColors
import com.torvera.android.torvera_tv.R

object FilledButtonContents {

  // Icon pinned to the start, label centered across the full button width
  val filledButtonContent: @Composable RowScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth()) {
      // contentDescription is null, so accessibility services treat the icon as decorative.
      // ContentScale.Fit keeps its aspect ratio inside the 20dp box.
      Image(
        painter = painterResource(R.drawable.ic_record_white),
        contentDescription = null,
        modifier = Modifier
          .size(20.dp)
          .align(Alignment.CenterStart),
        contentScale = ContentScale.Fit
      )
      // The Box fills the width, so Center here means the button's center. Box children overlap,
      // so a long label can run under the icon instead of being pushed aside.
      Text(
        stringResource(id = R.string.episode_action_watch_now),
        modifier = Modifier.align(Alignment.Center),
        color = AppColors.onAccent,
        textAlign = TextAlign.Center
      )
    }
  }
}
