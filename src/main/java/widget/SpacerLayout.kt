package widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty gap the size of [modifier]. */
@Composable
fun SpacerLayout(modifier: Modifier = Modifier) = Spacer(modifier)
