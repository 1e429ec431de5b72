/*
 * Shows a three-button dialog with itself as the binding's view model, and logs a live-ended
 * banner view each time it starts.
 */
package app.subscription.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.ThreeButtonBinding
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.core.util.log.SubscriptionBannerLog
import com.torvera.puree.Puree

class LiveEndedDialogFragment : BaseLiveEndedDialogFragment() {

    lateinit var binding: ThreeButtonBinding

    val argsLazy = lazy {
        // Throws IllegalStateException on first access when the arguments or the KEY_ARGUMENTS
        // parcelable are missing.
        checkNotNull(arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")) {
            "Fragment must have extra."
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThreeButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on binding having been set in onCreateView.
        binding.setViewModel(this)
    }

    override fun onStart() {
        super.onStart()
        val view = SubscriptionBannerLog.View.LIVE_ENDED_DIALOG
        // The arguments are read here, but the value is not part of the log.
        (argsLazy.value as NavigationParams.SpecialTimeFinishParams).id
        Puree.send(SubscriptionBannerLog(view))
    }

}
