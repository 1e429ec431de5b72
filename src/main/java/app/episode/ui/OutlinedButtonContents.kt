/*
 * Supplies the outlined button's row content: one accent-colored label from a string resource.
 */
package app.episode.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.AppColors
import com.torvera.android.torvera_tv.R

object OutlinedButtonContents {
  /**
   * No icon and no Box are used, so the button's own row places the label.
   */
  val outlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(id = R.string.episode_action_reserve),
      color = AppColors.accent
    )
  }
}
