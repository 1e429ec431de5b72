package app.cart.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LabelContentUpdater(
    val text: String,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Restart lambda for ShowNoticeBanner. It ignores changedFlags and reuses the captured flags
     * with bit 1 set.
     */
    override fun invoke(composer: Composer, changedFlags: Int) = ShowNoticeBanner(
        text = text,
        modifier = modifier,
        composer,
        updateChangedFlags(changed or 1),
        defaults,
    )
}
