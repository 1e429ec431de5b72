/*
 * Shows the web page named by the navigation arguments in a WebView and signs the user out once
 * that page reports a completed drop. Loading and error flags live in two LiveData fields that the
 * layout binding reads, because the fragment binds itself as the layout's viewModel.
 * DropWebViewClient writes those flags and triggers logoutEvent on DropUserWebPageViewModel. The
 * fragment observes that event to navigate away and show a toast. onCreateView must run before
 * onViewCreated, because it creates the lateinit binding.
 */
package app.dropuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.analytics2.ScreenStayTimer
import app.binding.WebViewBindingBase
import app.deeplink.DestinationResolver
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import com.torvera.android.torvera_tv.R
import app.toolbar.ToolbarHost
import app.useragent.UserAgent
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DropUserWebPageFragment : Hilt_DropUserWebPageFragment() {
    /**
     * Resolved on first access, which is setupToolbar in onViewCreated. It throws if the arguments
     * lack a parcelable stored under KEY_ARGUMENTS.
     */
    private val params: NavigationParams.DropUserWebPageParams by lazy {
        arguments?.getParcelable<NavigationParams.DropUserWebPageParams>(KEY_ARGUMENTS)
            ?: throw IllegalStateException("Fragment must have extra.")
    }
    val viewModel by viewModels<DropUserWebPageViewModel>()

    /**
     * loadPage and DropWebViewClient.onPageFinished write these two flags, and the bound layout
     * reads them.
     */
    val hasError: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private lateinit var binding: WebViewBindingBase

    @Inject
    lateinit var destinationFactory: DestinationResolver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        // The fragment itself, not DropUserWebPageViewModel, is the layout's viewModel variable,
        // so layout expressions read hasError and isLoading from here.
        binding.viewModel = this
        (activity as? ToolbarHost)?.setupToolbar(binding.toolbar, params.title)

        // This is tied to the view lifecycle, so a completed drop only navigates while the view
        // exists.
        viewModel.logoutEvent.observe(viewLifecycleOwner) {
            val destination = destinationFactory.resolve(NavigationParams.StopParams, NoOpNavOptionsBuilder)
            ContextUtils.findNavigator(this).navigate(destination)
            Toast.makeText(requireContext(), R.string.dropuser_remove_complete, Toast.LENGTH_LONG).show()
        }

        with(binding.webView.settings) {
            // Derives the new user agent from the WebView's existing one.
            userAgentString = UserAgent.buildUserAgent(binding.webView.settings.userAgentString)
        }

        // Set before loadPage so the first load's callbacks already reach this client.
        binding.webView.webViewClient = DropWebViewClient(this)

        loadPage()

        // Sends a screen stay log for this page
        viewLifecycleOwner.lifecycle.addObserver(ScreenStayTimer({ Puree.send(ScreenStayLog(params.logView)) }, params.logView.label))
    }

    /**
     * Each call clears any earlier error and marks loading, until DropWebViewClient.onPageFinished
     * sets both flags again.
     */
    fun loadPage() {
        binding.webView.loadUrl(params.url)
        hasError.value = false
        isLoading.value = true
    }

    companion object {
        const val KEY_ARGUMENTS: String = "KEY_ARGUMENTS"
    }
}
