package dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.common.AlertDialogFragment.ButtonType

/**
 * Hands the button an AlertDialogFragment sent under
 * [requestKey] (result 1 positive, 2 negative, 3 neutral, 4 cancel) to [onResult].
 */
class DialogResultListener(
    private val requestKey: String,
    private val onResult: (ButtonType) -> Unit,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != this.requestKey) return
        val buttonType = ButtonType.values().getOrNull(result.getInt("result") - 1) ?: return
        onResult(buttonType)
    }
}
