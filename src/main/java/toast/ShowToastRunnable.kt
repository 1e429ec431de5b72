package toast

import android.content.Context
import android.widget.Toast

/**
 * Shows [message] as a long toast when run (posted to the main looper by the gold registration
 * screen). [kind] is the index the compiled lambda carried; every caller shows a toast.
 */
class ShowToastRunnable(
    private val kind: Int,
    private val context: Context,
    private val message: String,
) : Runnable {
    override fun run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
