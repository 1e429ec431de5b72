/*
 * Holds the full-screen overlay content that EmailLoginScreen passes to AnimatedVisibility while
 * the loading state is active.
 */
package app.auth.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.cart.ui.ItemDivider
import theme.AppColors

/**
 * As an object property, the same lambda instance is handed to AnimatedVisibility on every
 * recomposition.
 */
internal object EmailLoginScreenHolder {
	// Half-transparent full-screen overlay shown while logging in
	val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
		ItemDivider(
			modifier = Modifier
				.fillMaxSize()
				.background(
					color = AppColors.overlay.copy(alpha = 0.5f),
					shape = RectangleShape
				)
		)
	}
}
