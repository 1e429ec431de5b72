package extensions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * The area under a screen's top
 * bar, which takes all the room that is left.
 */
fun Modifier.contentArea(): Modifier = this.fillMaxSize()
