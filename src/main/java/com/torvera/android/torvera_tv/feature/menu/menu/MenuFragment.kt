/*
 * Builds the menu tab as a preference screen and keeps its rows in step with two view models.
 * onCreatePreferences inflates the hierarchy and attaches click handlers; onViewCreated then
 * subscribes to LiveData, turning user, login and membership state into row visibility and turning
 * URL and error emissions into browser launches, navigation or toasts. User detail comes from the
 * activity-scoped DetailViewModel, is copied into MenuViewModel.program, and from there drives the
 * profile, gold, platinum and grouping rows. The shared isLoading flag is raised when logout is
 * confirmed and lowered by the refresh observers.
 */
package com.torvera.android.torvera_tv.feature.menu.menu

import account.AccountInfoListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.compat.ContextUtils
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.torvera.android.torvera_tv.core.util.log.SubscriptionBannerLog
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.AccountInfoPreference
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.GoldPreference
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.LoginPreference
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.LogoutPreference
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.PlatinumMembershipMypagePreference
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.ProfilePreference
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.VersionUserIdPreference
import com.torvera.puree.Puree
import app.common.AlertDialogFragment
import app.common.ConfigContainer
import app.common.setDebouncedClickListener
import core.MembershipMypageListener
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.TwitterLoginRoute
import dialog.DialogResultListener
import di.NoticeListListener
import app.di.PurchaseHistoryHandler
import app.di.ReactiveStoreConsumer
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.cart.ui.DetailViewModel
import app.menu.listeners.AboutAppListener
import app.menu.listeners.AppReviewListener
import app.menu.listeners.GoldMembershipAction
import app.menu.listeners.LinkAccountListener
import app.menu.listeners.LoginAction
import app.menu.listeners.LogoutAction
import app.menu.listeners.MenuViewModel
import app.menu.listeners.NotificationSettingsListener
import app.menu.listeners.OpinionListener
import app.menu.listeners.ProfileUpdateAction
import support.UsageListener
import app.ui.showToast

@AndroidEntryPoint(PreferenceFragmentCompat::class)
class MenuFragment : Hilt_MenuFragment() {
    /**
     * Scoped to this fragment, so its state lives only as long as the menu fragment does.
     */
    private val menuViewModel: MenuViewModel by viewModels()
    /**
     * Scoped to the host activity, so isLoading, detail and event are shared with any other
     * fragment that asks for the same view model.
     */
    private val settingsViewModel: DetailViewModel by activityViewModels()
    @Inject
    lateinit var destinationFactory: DestinationResolver
    @Inject
    lateinit var destinationResolver: TwitterLoginRoute
    @Inject
    lateinit var settingsRepository: ConfigContainer
    /**
     * Each row is looked up by key on first access, so none of these may be read before
     * setPreferencesFromResource has run in onCreatePreferences; onViewCreated comes later and can
     * read them freely.
     */
    private val profilePreference: ProfilePreference by lazy { requirePreference(PREF_KEY_PROFILE) }
    private val categoryLoginGoldPreference: Preference by lazy { requirePreference(PREF_KEY_CATEGORY_LOGIN_GOLD) }
    private val platinumMembershipPreference: Preference by lazy { requirePreference(PREF_KEY_PLATINUM_MEMBERSHIP) }
    private val loginPreference: LoginPreference by lazy { requirePreference(PREF_KEY_LOGIN) }
    private val goldPreference: GoldPreference by lazy { requirePreference(PREF_KEY_GOLD) }
    private val platinumMembershipMypagePreference: PlatinumMembershipMypagePreference by lazy { requirePreference(PREF_KEY_PLATINUM_MEMBERSHIP_MYPAGE) }
    private val favoriteListPreference: Preference by lazy { requirePreference(PREF_KEY_FAVORITE_LIST) }
    private val purchaseHistoryPreference: Preference by lazy { requirePreference(PREF_KEY_PURCHASE_HISTORY)  }
    private val notificationSettingPreference: Preference by lazy { requirePreference(PREF_KEY_NOTIFICATION_SETTING) }
    private val usagePreference: Preference by lazy { requirePreference(PREF_KEY_USAGE) }
    private val opinionPreference: Preference by lazy { requirePreference(PREF_KEY_OPINION) }
    private val appEvaluationPreference: Preference by lazy { requirePreference(PREF_KEY_APP_EVALUATION) }
    private val aboutAppPreference: Preference by lazy { requirePreference(PREF_KEY_ABOUT_APP) }
    private val linkNatsliveAccountPreference: Preference by lazy { requirePreference(PREF_KEY_LINK_NATSLIVE_ACCOUNT) }
    private val accountInfoPreference: AccountInfoPreference by lazy { requirePreference(PREF_KEY_ACCOUNT_INFO) }
    private val logoutPreference: LogoutPreference by lazy { requirePreference(PREF_KEY_LOGOUT) }
    private val versionUserIdPreference: VersionUserIdPreference by lazy { requirePreference(PREF_KEY_VERSION_USR_ID) }
    private val noticeListPreference: Preference by lazy { requirePreference(PREF_KEY_NOTICE_LIST) }

    /**
     * Every key has to match a key in the inflated preference resource, or the lookup in
     * requirePreference comes back empty.
     */
    companion object {
        private const val PREF_KEY_PROFILE = "profile"
        private const val PREF_KEY_CATEGORY_LOGIN_GOLD = "category_login_gold"
        private const val PREF_KEY_LOGIN = "login"
        private const val PREF_KEY_GOLD = "gold"
        private const val PREF_KEY_PLATINUM_MEMBERSHIP_MYPAGE = "platinum_membership_mypage"
        private const val PREF_KEY_PLATINUM_MEMBERSHIP = "platinum_membership"
        private const val PREF_KEY_FAVORITE_LIST = "favorite_list"
        private const val PREF_KEY_PURCHASE_HISTORY = "purchase_history"
        private const val PREF_KEY_NOTIFICATION_SETTING = "notification_setting"
        private const val PREF_KEY_USAGE = "usage"
        private const val PREF_KEY_OPINION = "opinion"
        private const val PREF_KEY_APP_EVALUATION = "app_evaluation"
        private const val PREF_KEY_ABOUT_APP = "about_app"
        private const val PREF_KEY_LINK_NATSLIVE_ACCOUNT = "link_natslive_account"
        private const val PREF_KEY_ACCOUNT_INFO = "account_info"
        private const val PREF_KEY_LOGOUT = "logout"
        private const val PREF_KEY_VERSION_USR_ID = "version_user_id"
        private const val PREF_KEY_NOTICE_LIST = "notice_list"
    }

    // Looks up a preference that must exist in the inflated screen.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Preference> requirePreference(key: String): T =
        findPreference<Preference>(key) as T

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again if the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The logout dialog is shown through parentFragmentManager (showAlertDialogForFragment)
        // under this same "logout_dialog" key, or this listener never fires.
        parentFragmentManager.setFragmentResultListener(
            "logout_dialog",
            viewLifecycleOwner,
            DialogResultListener("logout_dialog") { which ->
                if (which == AlertDialogFragment.ButtonType.POSITIVE) {
                    // The loading flag set here is cleared only by the isRefreshing and
                    // refreshEvent observers further down.
                    settingsViewModel.isLoading.value = true
                    // Logout runs in the view model's scope rather than the view's, so it keeps
                    // going if the menu view goes away mid-request.
                    menuViewModel.viewModelScope.launch {
                        menuViewModel.logout()
                    }
                }
            },
        )

        // Copies each detail emission into program, so the menu's rows always follow the user held
        // by the activity-scoped model.
        settingsViewModel.detail.observe(viewLifecycleOwner) { user ->
            menuViewModel.program.value = user
        }

        menuViewModel.program.observe(viewLifecycleOwner) { user ->
            profilePreference.profile = user
            // The custom profile row is redrawn by hand, since assigning profile alone does not
            // rebind it.
            profilePreference.notifyChanged()

            // A null gold flag counts as not gold: a user with gold = null sees the gold row,
            // while a null user hides it.
            goldPreference.setVisible(user != null && user.gold != true)
            // Has to run after the gold row's visibility is set, because it reads
            // goldPreference.isVisible.
            updateCategoryLoginGoldState()
            // Only an explicit platinum == true shows the row; null or false hides it.
            platinumMembershipPreference.setVisible(user != null && user.platinum == true)

            // The banner view is logged on every program emission that leaves the gold row
            // showing, so repeated emissions log again.
            if (goldPreference.isVisible) {
                Puree.send(SubscriptionBannerLog(SubscriptionBannerLog.View.MENU_TAB))
            }
        }

        // A null value hides the login row, the same as false.
        menuViewModel.endedEpisodesEmpty.observe(viewLifecycleOwner) { isLoggedIn ->
            loginPreference.setVisible(isLoggedIn == true)
            // Recomputed here as well, because the grouping row depends on both the login and gold
            // rows and either observer can fire first.
            updateCategoryLoginGoldState()
        }

        menuViewModel.showEndedEpisodes.observe(viewLifecycleOwner) { showEndedEpisodes ->
            logoutPreference.setVisible(showEndedEpisodes)
        }

        // Every emission clears the loading flag; only true goes on to navigate.
        menuViewModel.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            settingsViewModel.isLoading.value = false
            if (isRefreshing) {
                val params = NavigationParams.StopParams
                // The stop destination is resolved through the injected factory with the menu's
                // destination config and pushed on the navigator found from this fragment.
                val destination = destinationFactory.resolve(params, MenuDestinationConfig.instance)
                ContextUtils.findNavigator(this).navigate(destination)
            }
        }

        // A failed refresh clears the loading flag as well, so the screen does not stay busy, and
        // shows the error toast.
        menuViewModel.refreshEvent.observe(viewLifecycleOwner) {
            settingsViewModel.isLoading.value = false
            showToast(R.string.pull_to_refresh_error_message)
        }

        menuViewModel.hasOnlyExternalProviderEpisodes.observe(viewLifecycleOwner) { hasOnlyNonTorveraEpisodes ->
            linkNatsliveAccountPreference.setVisible(hasOnlyNonTorveraEpisodes)
        }

        // Any emission scrolls the preference list back to the top, whatever value it carries.
        settingsViewModel.event.observe(viewLifecycleOwner) {
            listView.scrollToPosition(0)
        }

        // Opens the URL with an ACTION_VIEW intent, leaving the choice of app to the system.
        menuViewModel.platinumMembershipUrl.observe(viewLifecycleOwner) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        menuViewModel.platinumMembershipError.observe(viewLifecycleOwner) {
            showToast(R.string.platinum_membership_menu_cannot_opened_error_message)
        }

        // Sets the custom row's own visibility field and then redraws it; the row's setVisible
        // state is not changed here.
        menuViewModel.isPlatinumMembershipLoading.observe(viewLifecycleOwner) { isRefreshing ->
            platinumMembershipMypagePreference.visibility =
                if (isRefreshing) View.VISIBLE else View.GONE
            platinumMembershipMypagePreference.notifyChanged()
        }

        // Opens the account page in a Custom Tab, with the page title shown in the toolbar.
        menuViewModel.accountInfoUrl.observe(viewLifecycleOwner) { url ->
            CustomTabsIntent.Builder().also { builder ->
                builder.setShowTitle(true)
            }.build().launchUrl(requireContext(), Uri.parse(url))
        }
        menuViewModel.accountInfoError.observe(viewLifecycleOwner) {
            showToast(R.string.account_info_error_message)
        }

        // Works like the platinum row above: true shows the row's loading view, false hides it,
        // and notifyChanged redraws it.
        menuViewModel.isAccountInfoLoading.observe(viewLifecycleOwner) { isAccountInfoLoading ->
            accountInfoPreference.visibility =
                if (isAccountInfoLoading) View.VISIBLE else View.GONE
            accountInfoPreference.notifyChanged()
        }

        // The user id is read once, when the view is created; later changes reach this row only if
        // the view is created again.
        versionUserIdPreference.userId = menuViewModel.userId
        versionUserIdPreference.notifyChanged()
    }

    /**
     * The grouping row is shown when at least one of its two children is visible: gold hidden with
     * login shown keeps it, and both hidden removes it.
     */
    private fun updateCategoryLoginGoldState() {
        categoryLoginGoldPreference.setVisible(
            goldPreference.isVisible || loginPreference.isVisible,
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first, because each lazy row lookup after it resolves against the hierarchy
        // inflated here.
        setPreferencesFromResource(2132279299, rootKey)
        // Custom rows take a handler through onClick and are redrawn so the new handler is bound;
        // the plain rows below get debounced click listeners so that fast repeat taps are filtered
        // out.
        profilePreference.onClick = ProfileUpdateAction(this)
        loginPreference.onClick = LoginAction(this)
        loginPreference.notifyChanged()
        goldPreference.onClick = GoldMembershipAction(this)
        goldPreference.notifyChanged()
        platinumMembershipMypagePreference.onClick = MembershipMypageListener(this)
        platinumMembershipMypagePreference.notifyChanged()
        // Each listener is given this fragment, so it acts within the fragment's own context and
        // navigation.
        favoriteListPreference.setDebouncedClickListener(ReactiveStoreConsumer(this))
        purchaseHistoryPreference.setDebouncedClickListener(PurchaseHistoryHandler(this))
        notificationSettingPreference.setDebouncedClickListener(NotificationSettingsListener(this))
        usagePreference.setDebouncedClickListener(UsageListener(this))
        opinionPreference.setDebouncedClickListener(OpinionListener(this))
        appEvaluationPreference.setDebouncedClickListener(AppReviewListener(this))
        aboutAppPreference.setDebouncedClickListener(AboutAppListener(this))
        linkNatsliveAccountPreference.setDebouncedClickListener(LinkAccountListener(this))
        accountInfoPreference.onClick = AccountInfoListener(this)
        accountInfoPreference.notifyChanged()
        logoutPreference.onClick = LogoutAction(this)
        logoutPreference.notifyChanged()
        noticeListPreference.setDebouncedClickListener(NoticeListListener(this))
    }
}
