/*
 * Draws a horizontally centered column with a body-styled heading above a full-width outlined
 * button. The button has an accent-colored border, and its label comes from
 * OutlinedButtonContents.
 */
package app.episode.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.style.themedStyle
import theme.AppColors
import theme.AppTypography
import com.torvera.android.torvera_tv.R

/**
 * onClick may be null; the button stays enabled, and a press then does nothing.
 */
@Composable
fun Content(
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      stringResource(id = R.string.episode_action_heading_not_reserved),
      style = themedStyle(AppTypography.body)
    )
    // Padding comes before fillMaxWidth and height, so the 16dp side insets come out of the full
    // width and the 44dp height does not include the 24dp top gap.
    OutlinedButton(
      onClick = { onClick?.invoke() },
      modifier = Modifier
        .padding(start = 16.dp, top = 24.dp, end = 16.dp)
        .fillMaxWidth()
        .height(44.dp),
      border = BorderStroke(1.dp, AppColors.accent),
      content = OutlinedButtonContents.outlinedButtonContent
    )
  }
}
