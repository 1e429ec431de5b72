package result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.torvera.android.torvera_tv.ui.live.LiveActivity

/** The studio-view description was confirmed: the studio view plays. */
class StudioViewResultListener(private val activity: LiveActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("result")) activity.setStudioMode(true)
    }
}
