package app.ui

import androidx.compose.ui.Modifier

/**
 * The modifier chain a screen's web view starts from. It adds
 * nothing of its own; the caller sizes the view after it.
 */
fun Modifier.applyDefaults(): Modifier = this
