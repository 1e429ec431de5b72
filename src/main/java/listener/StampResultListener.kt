package listener

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.torvera.android.torvera_tv.ui.live.LiveActivity

/** The stamp dialog's result: the stamp the user posted flies up on the live screen. */
class StampResultListener(private val activity: LiveActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        result.getString("stamp_url")?.let { activity.stampGroupTwo.sendRandomStamp(it) }
    }
}
