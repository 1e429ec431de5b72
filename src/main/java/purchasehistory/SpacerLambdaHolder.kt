/*
 * Holds a lambda whose receiver is LazyItemScope, so it can be passed as a lazy list item that
 * adds a 16dp vertical gap.
 */
package purchasehistory

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.SpacerLayout

object SpacerLambdaHolder {
	val spacerLambda: @Composable LazyItemScope.() -> Unit = {
		SpacerLayout(modifier = Modifier.height(16.dp))
	}
}
