/*
 * Shows a non-highlighted, full-width title with 16 dp padding on start, top and end, then a 16 dp
 * spacer.
 */
package app.episode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.SpacerLayout

@Composable
internal fun LazyItemScope.TitleTextItem(
    text: String,
) {
        TitleText(
            text = text,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            highlighted = false,
        )
        // The text has no bottom padding of its own, so this spacer gives the only gap below the
        // title.
        SpacerLayout(modifier = Modifier.height(16.dp))
    }
