package dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.common.AlertDialogFragment

/** Hands the button of an AlertDialogFragment shown under [requestKey] to [handler] (results 1..4 = POSITIVE..CANCEL). */
class DialogResultListener(
    private val requestKey: String,
    private val handler: (AlertDialogFragment.ButtonType) -> Unit
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != this.requestKey) return
        handler(AlertDialogFragment.ButtonType.values()[result.getInt("result") - 1])
    }
}
