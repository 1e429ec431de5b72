package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/** A card's title: marked as a heading for accessibility services. */
fun Modifier.titleText(): Modifier = semantics { heading() }
