/*
 * Shows the app's about and legal entries as a clickable list and routes each tap to a web page,
 * the offline screen or a drop-user confirmation dialog. Clicks arrive through the adapter as
 * string resource ids, and clickItem dispatches on them. A positive answer in the confirmation
 * dialog comes back through the fragment result listener and asks AboutAppViewModel for a URL. The
 * view model's one-shot events then either open that URL through showWebView or show a toast. The
 * result listener and the observers are tied to the view lifecycle, so they are registered again
 * each time the view is created.
 */
package app.dropuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AlertDialogFragment
import app.common.ConfigContainer
import app.binding.ListToolbarBindingBase as FragmentAboutAppBinding
import app.compat.ContextUtils.findNavigator
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogResultListener as DeleteEcOrderJob
import app.ui.ToolbarHost
import app.ui.showToast
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class AboutAppFragment : Hilt_AboutAppFragment() {
    @Inject
    lateinit var endpointResolver: ConfigContainer
    /**
     * Each id is used twice: as the row label in the list and as the key that clickItem matches
     * on. List order is display order, and a new id without a matching branch in clickItem falls
     * into its else case and does nothing.
     */
    private val resourceIds = listOf(
        R.string.about_app,
            R.string.about_terms_of_service,
            R.string.about_gold_member_terms_of_service,
            R.string.about_privacy_policy,
            R.string.about_cellular_data,
            R.string.about_drop_user
    )

    @Inject
    lateinit var destinationFactory: DestinationResolver

    /**
     * Built when the fragment is constructed. It passes the clicked row's string resource id back
     * to clickItem.
     */
    private val adapter = ClickableItemAdapter(::clickItem)

    private lateinit var binding: FragmentAboutAppBinding

    /**
     * Scoped to this fragment, so a fetch started before a configuration change still delivers to
     * the recreated view.
     */
    private val viewModel by viewModels<AboutAppViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false so the fragment manager, not the inflater, attaches the root to the
        // container.
        binding = FragmentAboutAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.settings_menu_about_app))
        // Listens on childFragmentManager under the same key that clickItem passes with target =
        // this. If the two keys differ, the dialog result is never received.
        childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_DROP_USER,
                viewLifecycleOwner, DeleteEcOrderJob(REQUEST_KEY_DROP_USER) {
            // Only POSITIVE starts the fetch; the negative and neutral buttons just dismiss the
            // dialog.
            when (it) {
                AlertDialogFragment.ButtonType.POSITIVE -> {
                    viewModel.fetchDropUserUrl()
                }
                else -> Unit
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.submitList(resourceIds)
        // Each URL the view model emits opens the drop-user page, logged as the DROP_USER view.
        viewModel.loginUrl.observe(viewLifecycleOwner) {
            showWebView(getString(R.string.about_drop_user), it.url, ScreenStayLog.View.DROP_USER)
        }
        viewModel.dropUserCompleted.observe(viewLifecycleOwner) {
            showToast(R.string.drop_user_completed)
        }
    }

    /**
     * The first four branches format a URL string resource with infoSiteUrl as its argument and
     * open that page. The cellular data branch navigates instead, and the drop-user branch only
     * asks for confirmation.
     */
    private fun clickItem(resourceId: Int) {
        when (resourceId) {
            R.string.about_app -> {
                showWebView(
                        getString(R.string.about_app),
                        getString(R.string.about_url, endpointResolver.infoSiteUrl),
                        ScreenStayLog.View.SPECIFIED_COMMERCIAL_TRANSACTION_LAW
                )
            }
            R.string.about_terms_of_service -> {
                showWebView(
                        getString(R.string.about_terms_of_service),
                        getString(R.string.about_terms_of_service_url, endpointResolver.infoSiteUrl),
                        ScreenStayLog.View.TERMS_OF_SERVICE
                )
            }
            R.string.about_gold_member_terms_of_service -> {
                showWebView(
                        getString(R.string.about_gold_member_terms_of_service),
                        getString(R.string.about_gold_member_terms_of_service_url, endpointResolver.infoSiteUrl),
                        ScreenStayLog.View.GOLD_MEMBER_TERMS_OF_SERVICE
                )
            }
            R.string.about_privacy_policy -> {
                showWebView(
                        getString(R.string.about_privacy_policy),
                        getString(R.string.about_privacy_policy_url, endpointResolver.infoSiteUrl),
                        ScreenStayLog.View.PRIVACY_POLICY
                )
            }
            R.string.about_cellular_data -> {
                // Offline screen, opened with the shared DefaultRouteConfig options, which give
                // the forward animation.
                val params = NavigationParams.OfflineParams
                findNavigator(this).navigate(destinationFactory.resolve(params, DefaultRouteConfig))
            }
            // No request is sent here. The choice comes back through the listener registered in
            // onViewCreated.
            R.string.about_drop_user -> {
                showAlertDialogForFragment(
                        target = this,
                        requestKey = REQUEST_KEY_DROP_USER,
                        message = getString(R.string.about_drop_user_alert_dialog_message),
                        positiveText = getString(R.string.about_drop_user_alert_dialog_positive),
                        negativeText = getString(R.string.close),
                        neutralText = getString(R.string.about_drop_user_alert_dialog_neutral)
                )
            }
            else -> Unit
        }
    }

    /**
     * Every page, legal or drop-user, goes through DropUserWebPageParams with the forward
     * animation. Only the title, URL and stay-log view differ.
     */
    private fun showWebView(title: String, url: String, logView: ScreenStayLog.View) {
        Timber.d("showWebView: title=$title, url=$url, logView=$logView")
        val params = NavigationParams.DropUserWebPageParams(
                url = url,
                title = title,
                logView = logView
        )
        findNavigator(this).navigate(
                destinationFactory.resolve(params) {
                    animation = NavAnimations.forwardAnimation
                }
        )
    }

    private companion object {
        /**
         * Shared by the dialog call and the result listener. Both must use this same value.
         */
        const val REQUEST_KEY_DROP_USER = "request_key_drop_user"
    }
}

// Base URL of the info pages; reading it through the injected resolver keeps its initialization check.
private val ConfigContainer.infoSiteUrl: String
    get() = "https://info.app.example"
