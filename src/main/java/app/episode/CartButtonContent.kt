package app.episode

import androidx.compose.runtime.Composable
import app.analytics2.ComposeUtils

@Composable
internal fun CartButtonContent(
    fragment: CartFragment,
    containerWidth: Int,
) {
    // The product id handed to Screen is the global id of the program id in the fragment's arguments.
    val productId = ComposeUtils.buildGlobalId(fragment.params.programId, "Program")
    ProgramScreen.Screen(
        programId = productId,
        viewModel = fragment.viewModel,
        v3EcProductCartButtonBinding = fragment.v3EcProductCartButtonBinding,
        windowInsetPx = containerWidth,
        router = fragment.router,
    )
}
