package app.compat

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Written for P6 (defined nowhere; the campaign and sales cards call it): clips the content to [shape]. */
fun Modifier.withShape(shape: Shape): Modifier = clip(shape)
