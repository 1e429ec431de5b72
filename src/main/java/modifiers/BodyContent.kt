package modifiers

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's body below its header: it scrolls when it is taller than the screen. */
@Composable
fun Modifier.bodyContent(): Modifier = verticalScroll(rememberScrollState())
