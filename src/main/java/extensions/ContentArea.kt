package extensions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Written for P9 (the order screen calls it; no file declared it): the area under a screen's top
 * bar, which takes all the room that is left.
 */
fun Modifier.contentArea(): Modifier = this.fillMaxSize()
