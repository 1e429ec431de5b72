/*
 * Draws an outlined button whose outline and content share one colour, with an icon followed by a
 * string-resource label on one row.
 */
package app.ui.actions

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** An outlined button: the icon, then the label, in the border colour. */
@Composable
fun ActionButton(
    @StringRes label: Int,
    borderColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    // contentColor is the border colour, so the label and any icon that reads the content colour
    // match the 1 dp outline, while backgroundColor fills the button.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor, contentColor = borderColor),
    ) {
        // Centres the icon and the label on each other vertically, so an icon taller or shorter
        // than the text still lines up.
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon()
            Text(text = stringResource(label))
        }
    }
}
