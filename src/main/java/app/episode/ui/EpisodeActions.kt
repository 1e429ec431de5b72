/*
 * Draws a horizontally centered column with a body-styled heading, a full-width accent-filled
 * button and a clickable text line. The two controls have separate callbacks: the button runs
 * primaryClickAction, and the text runs secondaryClickAction.
 */
package app.episode.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.style.clickableVariant
import app.style.themedClickableStyle
import app.style.themedStyle
import theme.AppColors
import theme.AppTypography
import com.torvera.android.torvera_tv.R

/**
 * Either callback may be null; its control still takes clicks but does nothing.
 */
@Composable
fun EpisodeActions(
  modifier: Modifier = Modifier,
  primaryClickAction: (() -> Unit)? = null,
  secondaryClickAction: (() -> Unit)? = null
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      stringResource(R.string.episode_action_heading_reserved),
      style = themedStyle(AppTypography.body)
    )

    // The 24dp vertical padding sits both above and below the 44dp button, which spaces it from
    // the heading and from the text line.
    Button(
      onClick = { primaryClickAction?.invoke() },
      modifier = Modifier
        .padding(
          vertical = 24.dp,
          horizontal = 16.dp
        )
        .fillMaxWidth()
        .height(44.dp),
      colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent),
      content = FilledButtonContents.filledButtonContent
    )
    // Only the text's own bounds take clicks, since no size or padding is added around it. Its
    // style is the body type passed through clickableVariant and then themedClickableStyle.
    Text(
      stringResource(R.string.episode_action_cancel_reservation),
      modifier = Modifier.clickable {
        secondaryClickAction?.invoke()
      },
      style = themedClickableStyle(clickableVariant(AppTypography.body))
    )
  }
}
