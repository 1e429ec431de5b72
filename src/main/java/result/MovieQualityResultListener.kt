package result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.torvera.android.torvera_tv.ui.live.LiveActivity

/** The chosen movie quality: the stream plays again in the current mode. */
class MovieQualityResultListener(private val activity: LiveActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.setStudioMode(activity.viewModel.isVariantSelectable.value == true)
    }
}
