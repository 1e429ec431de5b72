/*
 * Draws a full-width error layout stacked from the top and centered horizontally: a decorative
 * image, retry and back buttons, a neutral close button, then report and help actions. Every
 * callback is optional, defaults to null and goes straight to the child that owns its button.
 */
package app.episode.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torvera.android.torvera_tv.R

@Composable
fun ErrorStateScreen(
    modifier: Modifier = Modifier,
    onRetryClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onReportClick: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null,
) {
    // The caller's modifier applies only to this column; each child starts from a fresh Modifier
    // with its own fixed width and padding.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription keeps this fixed 180 by 60 dp image out of accessibility
        // services.
        Image(
            painter = painterResource(id = R.drawable.img_error_state),
            contentDescription = null,
            modifier = Modifier
                .width(180.dp)
                .height(60.dp)
        )

        ErrorStateButtons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            onRetryClick = onRetryClick,
            onBackClick = onBackClick,
        )

        // The 64 dp top gap sets the close button well apart from the 24 dp gaps used around it.
        NeutralButtonListener(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 64.dp),
            onClick = onCloseClick,
        )

        ErrorStateActions(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            onReportClick = onReportClick,
            onHelpClick = onHelpClick,
        )
    }
}
