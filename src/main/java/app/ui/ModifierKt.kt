package app.ui

import androidx.compose.ui.Modifier

/**
 * Written for P5 (used, defined nowhere): the modifier chain a screen's web view starts from. It adds
 * nothing of its own; the caller sizes the view after it.
 */
fun Modifier.applyDefaults(): Modifier = this
