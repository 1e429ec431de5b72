/*
 * Draws a 56dp row that is centred vertically. The back button is optional, the title fills the
 * space in the middle, and the close button is always at the end. Both taps are passed to the
 * caller's lambdas.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A screen's header: an optional back button, the title, and a close button. */
@Composable
fun AppHeader(
    title: String,
    showBackButton: Boolean,
    onClose: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so the full width and fixed height are added on top of
    // it.
    Row(modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        // When the back button is hidden, the title starts at the row's left edge, still with 16dp
        // of padding.
        if (showBackButton) {
            IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        }
        // weight(1f) gives the title all the width the buttons leave, which pushes the close
        // button to the end.
        Text(title, Modifier.weight(1f).padding(horizontal = 16.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}
