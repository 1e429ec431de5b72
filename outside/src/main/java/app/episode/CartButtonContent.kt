package app.episode

import androidx.compose.runtime.Composable

@Composable
internal fun CartButtonContent(
    fragment: CartFragment,
    containerWidth: Int,
) {
    // The product id handed to Screen is the program id from the fragment's arguments.
    val productId = fragment.params.programId
    Screen(
        productId = productId,
        viewModel = fragment.viewModel,
        binding = fragment.v3EcProductCartButtonBinding,
        containerWidth = containerWidth,
        router = fragment.router,
    )
}
