package result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.torvera.android.torvera_tv.ui.live.LiveActivity

/** The special-time finish dialog was answered: the finished live screen closes. */
class SpecialTimeResultListener(private val activity: LiveActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.finish()
    }
}
