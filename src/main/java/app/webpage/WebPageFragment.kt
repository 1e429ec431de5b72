/*
 * Shows a web page whose URL, title and log view come from NavigationParams.WebPageParams in the
 * fragment arguments. onViewCreated binds the layout, sets up the toolbar if the activity is a
 * ToolbarHost, builds the user agent, installs WebPageFragmentClient and starts the first load.
 * fetchWebPage sets errorState false and loadingState true, and the client sets both again when
 * the page finishes. A ScreenStayTimer tied to the view lifecycle sends a ScreenStayLog through
 * Puree.
 */
package app.webpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.analytics2.ScreenStayTimer
import bindings.FragmentWebPageBinding as WebPageBinding
import app.deeplink.NavigationParams
import app.toolbar.ToolbarHost
import app.useragent.UserAgent
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.puree.Puree
import timber.log.Timber

class WebPageFragment : Fragment() {

    private lateinit var binding: WebPageBinding

    /**
     * Read on first use. It throws IllegalStateException if the arguments lack "KEY_ARGUMENTS", so
     * the fragment must be created with them.
     */
    private val args: NavigationParams.WebPageParams by lazy(ArgumentsProvider(this))

    val errorState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a lifecycle owner, LiveData bound in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        // Gives the layout the fragment itself, so it can read errorState and loadingState and
        // call fetchWebPage.
        binding.fragment = this

        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, args.title)

        binding.webView.settings.userAgentString =
            UserAgent.buildUserAgent(binding.webView.settings.userAgentString)

        // Installed before the first load so that page's callbacks reach this fragment.
        binding.webView.webViewClient = WebPageFragmentClient(this)
        fetchWebPage()

        // Tied to viewLifecycleOwner, so the observer goes away with the view.
        viewLifecycleOwner.lifecycle.addObserver(
            ScreenStayTimer({ Puree.send(ScreenStayLog(args.logView)) }, args.logView.label)
        )
    }

    fun fetchWebPage() {
        Timber.d("fetchWebPage: ${args.urlToOpen}")

        // loadUrl returns before the page loads, so the flags set next come before the client's
        // onPageFinished update.
        binding.webView.loadUrl(args.urlToOpen)
        errorState.value = false
        loadingState.value = true
    }

    /**
     * Supplies the arguments to lazy.
     */
    private class ArgumentsProvider(fragment: Fragment) : Function0<NavigationParams.WebPageParams> {

        private val fragment = fragment

        override fun invoke(): NavigationParams.WebPageParams {
            return fragment.arguments?.getParcelable("KEY_ARGUMENTS")
                ?: throw IllegalStateException("Fragment must have extra.")
        }
    }
}
