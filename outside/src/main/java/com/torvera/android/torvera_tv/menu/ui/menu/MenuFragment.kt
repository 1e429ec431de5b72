/*
 * Builds the menu screen from an XML preference resource, ties each entry's click to a logged
 * event plus a navigation, dialog or activity launch, and keeps the entries in step with
 * MenuViewModel's LiveData. onCreatePreferences inflates the XML and attaches the click handlers,
 * onViewCreated subscribes to the view models and to dialog results, and onResume logs the screen
 * view and reloads the user data. The lazily looked-up preference fields are shared by all three
 * and can only resolve after the XML has been inflated. Logout goes from a confirm dialog to
 * MenuViewModel.logout() and then, once logoutDone reports true, to a restart of the main
 * activity.
 */
package com.torvera.android.torvera_tv.menu.ui.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.torvera.android.torvera_tv.appcore.endpoint.EndpointResolver
import com.torvera.android.torvera_tv.appcore.ui.torvera_password_login.TorveraPasswordLoginActivity
import com.torvera.android.torvera_tv.appcore.ui.main.MainShareViewModel
import com.torvera.android.torvera_tv.appcore.ui.util.DialogHelpers
import com.torvera.android.torvera_tv.appcore.ui.util.ext.openAppEvaluationPage
import com.torvera.android.torvera_tv.appcore.ui.util.ext.showMessage
import com.torvera.android.torvera_tv.appcore.ui.util.setOnClickListener
import com.torvera.android.torvera_tv.appcore.ui.util.showAlertDialog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PureeLogs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.SubscriptionBannerLog
import com.torvera.android.torvera_tv.menu.MenuConfig
import com.torvera.android.torvera_tv.menu.MenuResourceIds
import com.torvera.android.torvera_tv.menu.MenuViewIds
import com.torvera.android.torvera_tv.menu.MenuXml
import com.torvera.android.torvera_tv.menu.ui.menu.preferences.GoldPreference
import com.torvera.android.torvera_tv.menu.ui.menu.preferences.LoginPreference
import com.torvera.android.torvera_tv.menu.ui.menu.preferences.LogoutPreference
import com.torvera.android.torvera_tv.menu.ui.menu.preferences.ProfilePreference
import com.torvera.android.torvera_tv.menu.ui.menu.preferences.VersionUserIdPreference
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects endpointResolver and baseUrl when the fragment attaches, so both can be read from
 * onCreatePreferences onward.
 */
@AndroidEntryPoint
class MenuFragment : BaseMenuPreferenceFragment() {
    @Inject
    lateinit var endpointResolver: EndpointResolver

    /**
     * Scoped to this fragment, while mainShareViewModel is shared with the host activity, so its
     * loading and actionEvent values are seen beyond this screen.
     */
    private val menuViewModel: MenuViewModel by viewModels()
    private val mainShareViewModel: MainShareViewModel by activityViewModels()

    /**
     * The sign-up path is appended straight onto this value, so it has to end with a slash for the
     * URL to join correctly.
     */
    @Inject
    lateinit var baseUrl: String

    /**
     * Read from resources on first use in loadData, which needs the fragment to be attached.
     */
    private val defaultUserId: Int by lazy { resources.getInteger(MenuConfig.default_user_id) }

    /**
     * Registered in a property initializer, during construction, which is before the fragment is
     * created, as the Activity Result API requires. It is launched with true from the link-account
     * entry, and a false result does nothing.
     */
    private val deviceIdLoginLauncher =
        registerForActivityResult(TorveraPasswordLoginActivity.DeviceIdLoginContract()) { deviceIdLogin ->
            if (deviceIdLogin) {
                // For a baseUrl ending in "/", this yields baseUrl +
                // "identity/email_registrations/new?..." with the two query parameters fixed.
                val signupUrl =
                    baseUrl + "identity/email_registrations/new?fmt=android&navigator_name=android-example-tv-client"

                // Opens the sign-up page in a custom tab
                c.c.b.d_2.a()
                    .d(true)
                    .a()
                    .a(
                        requireContext(),
                        Uri.parse(signupUrl),
                    )
            }
        }

    /**
     * Runs on every return to the screen, so the view log and the data reload repeat each time,
     * not only on first display.
     */
    override fun onResume() {
        super.onResume()
        Puree.send(PureeLogs.viewMenu())
        loadData()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must come first, because every lazy preference field calls findPreference with !!
        // and throws if the tree is not inflated yet or the key is missing.
        setPreferencesFromResource(MenuXml.menu_preferences, rootKey)

        // Login and gold use setClickAction, which takes no return value, while the other entries
        // go through setOnClickListener with lambdas ending in true.
        loginPreference.setClickAction {
            Puree.send(PureeLogs.tapLogin())
            val action = MenuDirections.actionToLogin(false)
            findNavController().navigate(action)
        }

        goldPreference.setClickAction {
            Puree.send(PureeLogs.tapGold())
            val action = MenuDirections.actionToRegisterSubscription(RegisterSubscriptionLog.Referrer.MENU_TAB)
            findNavController().navigate(action)
        }

        setOnClickListener(ecPurchaseHistoryPreference) {
            Puree.send(PureeLogs.tapEcPurchaseHistory())
            findNavController().navigate(MenuDirections.actionToEcPurchaseHistory())
            true
        }

        setOnClickListener(notificationSettingPreference) {
            Puree.send(PureeLogs.tapNotificationSetting())
            findNavController().navigate(MenuViewIds.notification_setting)
            true
        }

        setOnClickListener(updateProfilePreference) {
            Puree.send(PureeLogs.tapUpdateProfile())
            findNavController().navigate(MenuViewIds.update_profile)
            true
        }

        setOnClickListener(usagePreference) {
            Puree.send(PureeLogs.tapUsage())
            // app_usage_url is a format string filled with the resolver's web page base URL, so
            // the usage page follows whichever endpoint is currently resolved.
            val url = requireContext().getString(MenuResourceIds.app_usage_url, endpointResolver.webPageBaseUrl())
            val title = requireContext().getString(MenuResourceIds.app_usage_title)
            val action =
                MenuDirections.actionToWebView(
                    url,
                    title,
                    ScreenStayLog.View.USAGE,
                )
            findNavController().navigate(action)
            true
        }

        setOnClickListener(opinionPreference) {
            Puree.send(PureeLogs.tapOpinion())
            findNavController().navigate(MenuViewIds.opinion)
            true
        }

        setOnClickListener(appEvaluationPreference) {
            Puree.send(PureeLogs.tapAppEvaluation())
            openAppEvaluationPage(requireContext())
            true
        }

        setOnClickListener(aboutAppPreference) {
            Puree.send(PureeLogs.tapAboutApp())
            findNavController().navigate(MenuViewIds.about_app)
            true
        }

        setOnClickListener(linkAccountPreference) {
            Puree.send(PureeLogs.tapLinkAccount())
            // The result comes back in deviceIdLoginLauncher's callback, which opens the sign-up
            // page only on true.
            deviceIdLoginLauncher.launch(true)
            true
        }

        logoutPreference.setClickAction {
            Puree.send(PureeLogs.tapLogout())
            // The tag "logout_dialog" must match the key given to DialogHelpers.setResultListener
            // in onViewCreated. This dialog only asks for confirmation, and the logout itself
            // starts in that listener.
            showAlertDialog(
                this@MenuFragment,
                "logout_dialog",
                title = getString(MenuResourceIds.logout_dialog_title),
                positiveBtnTitle = getString(MenuResourceIds.logout_dialog_positive),
                negativeBtnTitle = getString(MenuResourceIds.logout_dialog_negative),
            )
        }

        setOnClickListener(noticeListPreference) {
            Puree.send(PureeLogs.tapNoticeList())
            val action = MenuDirections.actionToNoticeList()
            findNavController().navigate(action)
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so it is registered again each time the view is recreated.
        // Only POSITIVE proceeds, and any other button leaves the session untouched.
        DialogHelpers.setResultListener(viewLifecycleOwner, parentFragmentManager, "logout_dialog") { result ->
            if (result == DialogHelpers.ButtonType.POSITIVE) {
                // Given true here and false in both the logoutDone and singleEvent observers, so
                // success and failure both end the loading state.
                mainShareViewModel.loading.n(true)
                menuViewModel.logout()
            }
        }

        menuViewModel.userLiveData.observe(viewLifecycleOwner) {
            profilePreference.setProfile(it)
            // The argument is true only when a user is loaded and isPremium is false or null. For
            // example, a null user gives false, isPremium = null gives true and isPremium = true
            // gives false.
            goldPreference.z0(it != null && it.isPremium != true)
            updateCategoryVisibility()
            // Checked on every emission, so the banner log is sent again each time user data
            // re-emits while this holds.
            if (goldPreference.L()) {
                Puree.send(SubscriptionBannerLog(SubscriptionBannerLog.View.MENU_TAB))
            }
        }

        menuViewModel.goldState.observe(viewLifecycleOwner) {
            // Only an exact true passes true, and both null and false pass false.
            loginPreference.z0(it == true)
            updateCategoryVisibility()
        }

        menuViewModel.loggedOut.observe(viewLifecycleOwner) {
            logoutPreference.z0(it)
        }

        menuViewModel.logoutDone.observe(viewLifecycleOwner) {
            // Loading is cleared whatever the outcome, and navigation happens only when the value
            // is true.
            mainShareViewModel.loading.n(false)

            if (it) {
                // Start the destination in a fresh task, clearing the current back stack
                findNavController().navigate(
                    MenuViewIds.main_activity,
                    null,
                    null,
                    ActivityNavigatorExtras(
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            }
        }

        // The emitted value is ignored, and every emission is treated as a failed request.
        menuViewModel.singleEvent.observe(viewLifecycleOwner) {
            mainShareViewModel.loading.n(false)
            showMessage(this, MenuResourceIds.error_message)
        }

        menuViewModel.hasProfileItems.observe(viewLifecycleOwner) {
            linkAccountPreference.z0(it)
        }

        // The event's value is ignored, and each emission calls s1(0) on the list view.
        mainShareViewModel.actionEvent.observe(viewLifecycleOwner) {
            listView.s1(0)
        }

        // Read once per view creation, not in onResume, so a different user id shows only after
        // the view is rebuilt.
        versionUserIdPreference.setVersionUserId(menuViewModel.getUserId())
    }

    /**
     * The user is loaded by id first and then through loadMe, and both results arrive through the
     * LiveData observed in onViewCreated.
     */
    private fun loadData() {
        menuViewModel.loadUserById(defaultUserId)
        menuViewModel.loadMe()
    }

    /**
     * Each lookup runs once on first access and is then cached for the fragment's lifetime, and
     * its key must exist in menu_preferences or !! throws.
     */
    private val profilePreference: ProfilePreference by lazy {
        findPreference<ProfilePreference>("profile")!!
    }

    /**
     * Groups the login and gold entries, and its state is set only in updateCategoryVisibility.
     */
    private val categoryLoginGold: Preference by lazy {
        findPreference<Preference>("category_login_gold")!!
    }

    private val loginPreference: LoginPreference by lazy {
        findPreference<LoginPreference>("login")!!
    }

    private val goldPreference: GoldPreference by lazy {
        findPreference<GoldPreference>("gold")!!
    }

    private val ecPurchaseHistoryPreference: Preference by lazy {
        findPreference<Preference>("ec_purchase_history")!!
    }

    private val notificationSettingPreference: Preference by lazy {
        findPreference<Preference>("notification_setting")!!
    }

    private val updateProfilePreference: Preference by lazy {
        findPreference<Preference>("update_profile")!!
    }

    private val usagePreference: Preference by lazy {
        findPreference<Preference>("usage")!!
    }

    private val opinionPreference: Preference by lazy {
        findPreference<Preference>("opinion")!!
    }

    private val appEvaluationPreference: Preference by lazy {
        findPreference<Preference>("app_evaluation")!!
    }

    private val aboutAppPreference: Preference by lazy {
        findPreference<Preference>("about_app")!!
    }

    private val linkAccountPreference: Preference by lazy {
        findPreference<Preference>("link_torvera_account")!!
    }

    private val logoutPreference: LogoutPreference by lazy {
        findPreference<LogoutPreference>("logout")!!
    }

    private val versionUserIdPreference: VersionUserIdPreference by lazy {
        findPreference<VersionUserIdPreference>("version_user_id")!!
    }

    private val noticeListPreference: Preference by lazy {
        findPreference<Preference>("notice_list")!!
    }

    /**
     * The argument is taken from both the gold and the login entries' L() values, so both the
     * userLiveData and goldState observers call this after changing them. For example, if both
     * return false, the category gets false.
     */
    private fun updateCategoryVisibility() {
        categoryLoginGold.z0(goldPreference.L() || loginPreference.L())
    }
}
