/*
 * Stacks three full-width buttons in a column with 8 dp gaps between them. Each button gets its
 * own border colour from the theme over a shared background colour. Labels are passed as fixed
 * integer values, and every icon slot gets an empty composable.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor
import app.ui.theme.ButtonBackgroundColor
import app.ui.theme.SecondaryAccentColor
import app.ui.theme.TertiaryAccentColor

// Three full-width action buttons stacked vertically; each click callback is optional.
@Composable
fun ActionButtons(
    modifier: Modifier = Modifier,
    onFirstClick: (() -> Unit)? = null,
    onSecondClick: (() -> Unit)? = null,
    onThirdClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // ActionButton always receives a lambda. When the matching callback is null, the safe call
        // makes a tap do nothing instead of failing.
        ActionButton(
            label = 2132017932,
            borderColor = AccentColor,
            backgroundColor = ButtonBackgroundColor,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onFirstClick?.invoke() },
            icon = {}
        )
        // This fixed 8 dp gap is repeated between the second and third buttons.
        Spacer(Modifier.height(8.dp))
        ActionButton(
            label = 2132017934,
            borderColor = SecondaryAccentColor,
            backgroundColor = ButtonBackgroundColor,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onSecondClick?.invoke() },
            icon = {}
        )
        Spacer(Modifier.height(8.dp))
        // On screen, buttons follow call order, not label value: this label's number falls between
        // the first two labels' numbers.
        ActionButton(
            label = 2132017933,
            borderColor = TertiaryAccentColor,
            backgroundColor = ButtonBackgroundColor,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onThirdClick?.invoke() },
            icon = {}
        )
    }
}
