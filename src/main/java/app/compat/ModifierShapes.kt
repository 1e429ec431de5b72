package app.compat

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips the content to [shape] (the campaign and sales cards call it). */
fun Modifier.withShape(shape: Shape): Modifier = clip(shape)
