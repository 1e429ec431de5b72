/*
 * Shows a fixed list of about-app entries and routes each tap to a destination. The adapter
 * receives a callback, so a tap flows back into clickItem. clickItem maps the entry's resource id
 * either to the generic web view, passing a title, a URL and a screen-stay log view, or to the
 * open-source licenses screen. Two of the URLs are format strings filled with the base URL from
 * the injected endpoint resolver, and the others are used as stored. The binding is set in
 * onCreateView and must exist before onViewCreated wires up the toolbar, the divider and the list.
 */
package com.torvera.android.torvera_tv.menu.ui.about_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.torvera.android.torvera_tv.appcore.endpoint.EndpointResolver
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarNavigation
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.menu.MenuResourceIds
import com.torvera.android.torvera_tv.menu.databinding.FragmentAboutAppBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutAppFragment : Fragment() {
    /**
     * This is the display order, and each id also serves as the item's key in clickItem, so an id
     * added here without a matching branch there does nothing when tapped.
     */
    private val menuItemIds: List<Int> = listOf(
        MenuResourceIds.about_app_specified_commercial_transactions,
        MenuResourceIds.about_app_terms_of_service,
        MenuResourceIds.about_app_gold_member_terms_of_service,
        MenuResourceIds.about_app_privacy_policy,
        MenuResourceIds.about_app_open_source_licenses
    )

    /**
     * The adapter belongs to the fragment rather than to its view, and the lambda passes the
     * tapped id straight to clickItem.
     */
    private val adapter: AboutAppAdapter = AboutAppAdapter { clickItem(it) }

    private lateinit var binding: FragmentAboutAppBinding

    /**
     * Supplies the base URL that is substituted into the commercial-transactions and gold member
     * terms URLs.
     */
    @Inject
    lateinit var endpointResolver: EndpointResolver

    /**
     * An id that matches no branch is ignored, because the when has no else branch.
     */
    private fun clickItem(menuItemId: Int) {
        when (menuItemId) {
            MenuResourceIds.about_app_specified_commercial_transactions -> {
                // The URL resource is a format string, and the resolver's base URL fills its
                // placeholder, so the page follows whichever endpoint the resolver returns.
                openWebPage(
                    title = getString(MenuResourceIds.about_app_specified_commercial_transactions),
                    url = getString(
                        MenuResourceIds.about_app_specified_commercial_transactions_url,
                        endpointResolver.webPageBaseUrl()
                    ),
                    view = ScreenStayLog.View.SPECIFIED_COMMERCIAL_TRANSACTION_LAW
                )
            }
            MenuResourceIds.about_app_terms_of_service -> {
                // This URL is used as stored, with no base URL substituted.
                openWebPage(
                    title = getString(MenuResourceIds.about_app_terms_of_service),
                    url = getString(MenuResourceIds.about_app_terms_of_service_url),
                    view = ScreenStayLog.View.TERMS_OF_SERVICE
                )
            }
            MenuResourceIds.about_app_gold_member_terms_of_service -> {
                // Uses the common gold member terms URL resource rather than an about-app one,
                // formatted with the same base URL.
                openWebPage(
                    title = getString(MenuResourceIds.about_app_gold_member_terms_of_service),
                    url = getString(
                        MenuResourceIds.common_gold_member_terms_of_service_url,
                        endpointResolver.webPageBaseUrl()
                    ),
                    view = ScreenStayLog.View.GOLD_MEMBER_TERMS_OF_SERVICE
                )
            }
            MenuResourceIds.about_app_privacy_policy -> {
                openWebPage(
                    title = getString(MenuResourceIds.about_app_privacy_policy),
                    url = getString(MenuResourceIds.about_app_privacy_policy_url),
                    view = ScreenStayLog.View.PRIVACY_POLICY
                )
            }
            MenuResourceIds.about_app_open_source_licenses -> {
                // Licenses open in their own screen instead of the generic web view.
                findNavController().navigate(AboutAppFragmentDirections.openOpenSourceLicensesFragment())
            }
        }
    }

    private fun openWebPage(title: String, url: String, view: ScreenStayLog.View) {
        // The generated direction takes url, title and view in that order, which differs from this
        // method's parameter order.
        findNavController().navigate(AboutAppFragmentDirections.openGenericWebViewFragment(url, title, view))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentAboutAppBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarNavigation)?.setupToolbar(binding.toolbar, getString(MenuResourceIds.about_app_title))
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // The same fixed list is resubmitted on each view creation, so a rebuilt view is filled
        // again.
        adapter.submitList(menuItemIds)
    }
}
