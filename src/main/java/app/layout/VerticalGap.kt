package app.layout

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Written for P7 (D1; the episode rows call it, defined nowhere): the small gap between a row's lines. */
fun Modifier.verticalGap(): Modifier = height(4.dp)
