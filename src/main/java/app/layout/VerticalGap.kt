package app.layout

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The small gap between an episode row's lines. */
fun Modifier.verticalGap(): Modifier = height(4.dp)
