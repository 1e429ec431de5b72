/*
 * Captures an order, three click callbacks and a modifier, and renders EcOrderActions with them
 * when invoked in composition.
 */
package app.cart.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity

class OrderActionsContentUpdater(
    val order: EcOrderEntity,
    val onFirstClick: (Int) -> Unit,
    val onSecondClick: (Int) -> Unit,
    val onThirdClick: (Int) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) {
    /**
     * The callbacks map in order to add, remove and delete, so swapping constructor arguments
     * changes which action each click fires.
     */
    @Composable
    operator fun invoke() = EcOrderActions(
        ecOrderEntity = order,
        onAddClick = onFirstClick,
        onRemoveClick = onSecondClick,
        onDeleteOrder = onThirdClick,
        modifier = modifier,
    )
}
