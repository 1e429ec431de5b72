package app.cart.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : Function2<Composer, Int, Unit> {
    /**
     * Restart lambda: replays EcOrderActions with the captured arguments. The incoming
     * changedFlags is ignored. The captured flags get bit 1 set and go through updateChangedFlags,
     * and defaults passes through as is.
     */
    override fun invoke(composer: Composer, changedFlags: Int) = EcOrderActions(
        order = order,
        onFirstClick = onFirstClick,
        onSecondClick = onSecondClick,
        onThirdClick = onThirdClick,
        modifier = modifier,
        composer,
        updateChangedFlags(changed or 1),
        defaults,
    )
}
