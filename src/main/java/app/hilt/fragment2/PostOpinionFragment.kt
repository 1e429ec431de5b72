/*
 * Shows the opinion form. onCreateView inflates MessageFormBinding, and onViewCreated then ties it
 * to the view lifecycle, the PostOpinionViewModel and this fragment, sets the toolbar title,
 * starts screen-stay timing and turns each toastEvents value into a toast. binding is assigned in
 * onCreateView and only read afterwards, so onViewCreated and hideKeyboard depend on that order.
 * Leaving the view hides the soft keyboard.
 */
package app.hilt.fragment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics2.ScreenStayTimer
import app.binding.MessageFormBinding
import app.common.AppConfig
import app.deeplink.DestinationResolver
import app.ui.showToast
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.ToolbarHost

@AndroidEntryPoint(Fragment::class)
class PostOpinionFragment : Hilt_PostOpinionFragment() {

    val viewModel: PostOpinionViewModel by viewModels()
    private lateinit var binding: MessageFormBinding

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var destinationFactory: DestinationResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the view's lifecycle, so LiveData bindings stop updating once the view is
        // destroyed, even while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.fragment = this

        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.preference_contact_us))
        // Attached to the view lifecycle, so the timer follows only this view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(ScreenStayTimer(LogOpinionScreenAction, ScreenStayLog.View.OPINION.label))

        viewModel.toastEvents.observe(viewLifecycleOwner) { res ->
            showToast(res)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any keyboard the form left open when its view goes away.
        hideKeyboard()
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
