package result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.analytics2.AppUtils
import com.torvera.android.torvera_tv.ui.live.LiveActivity

/** The chosen share quality: the episode is shared as text. */
class ShareQualityResultListener(private val activity: LiveActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val episode = activity.viewModel.episodeLiveData.value ?: return
        AppUtils.shareText(activity, episode.title)
    }
}
