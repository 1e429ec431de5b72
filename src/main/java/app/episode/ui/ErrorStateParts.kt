/*
 * Defines the button groups of the error state: retry and back stacked vertically, a centred close
 * button, and report and help side by side. Each group takes a modifier and optional callbacks and
 * holds no state. Labels come from string resources, and only retry uses the accent colour.
 */
package app.episode.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvera.android.torvera_tv.R
import theme.AppColors

/*
 * ErrorStateScreen's controls. As in the sibling action
 * layouts, a null callback leaves its control enabled, and a tap then does nothing.
 */

/** Retry (filled) above back (outlined). */
@Composable
fun ErrorStateButtons(
    modifier: Modifier = Modifier,
    onRetryClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
) {
    // The children are centred horizontally; each button's own padding and fillMaxWidth set its
    // width.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The filled accent button is 44dp tall and inset 16dp on each side.
        Button(
            onClick = { onRetryClick?.invoke() },
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(44.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent),
        ) { Text(stringResource(R.string.retry)) }
        // A top padding of 16dp alone separates back from retry, and no space is added below it.
        OutlinedButton(
            onClick = { onBackClick?.invoke() },
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth().height(44.dp),
        ) { Text(stringResource(R.string.error_state_back)) }
    }
}

/** The close control: a text button. */
@Composable
fun NeutralButtonListener(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // With a single child, Center places the close button in the middle of the row's width.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        TextButton(onClick = { onClick?.invoke() }) { Text(stringResource(R.string.close)) }
    }
}

/** Report and help, side by side. */
@Composable
fun ErrorStateActions(
    modifier: Modifier = Modifier,
    onReportClick: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null,
) {
    // SpaceEvenly leaves equal gaps before, between and after the two buttons.
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        // Report comes first, then help.
        TextButton(onClick = { onReportClick?.invoke() }) { Text(stringResource(R.string.error_state_report)) }
        TextButton(onClick = { onHelpClick?.invoke() }) { Text(stringResource(R.string.error_state_help)) }
    }
}
