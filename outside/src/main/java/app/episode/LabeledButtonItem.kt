/*
 * Renders one full-width labeled button as a lazy list item. It is a function object of type
 * LazyItemScope.(Int) -> Unit, so it fits where item content is expected, and clicks go straight
 * to onClick.
 */
package app.episode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LabeledButtonItem(
    private val text: String,
    private val padding: Float,
    private val onClick: () -> Unit,
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        changed: Int,
    ) {
        // IntrinsicSize.Max fits the height to the content's tallest intrinsic height, and the raw
        // Float padding becomes dp here.
        LabeledButton(
            text = text,
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
            padding = padding.dp,
            onClick = onClick,
        )
    }
}
