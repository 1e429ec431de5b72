/*
 * Hosts the app's main screen. It inflates a data-bound layout, wires the bottom navigation bar to
 * the nav host, and turns LiveData events from MainViewModel and LanvaTiaViewModel into alert
 * dialogs, activity launches and navigation. DetailViewModel's isLoading is the shared busy flag:
 * LanvaTiaViewModel's purchase progress is copied into it, and while it is true the window takes
 * no touches and Back is swallowed. Dialogs shown with a request key send their button result back
 * through fragment result listeners registered at the end of onCreate. Deep links from onNewIntent
 * and referrer events are resolved to destinations and pushed through ContextUtils.navigator.
 */
package com.torvera.android.torvera_tv.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel
import com.torvera.android.torvera_tv.ui.terms_of_service_agreement.TermsOfServiceAgreementActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import app.common.showAlertDialogForActivity
import app.compat.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.AbstractMainBinding
import app.deeplink.DeepLinkResolver
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.cart.ui.DetailViewModel
import dialog.DialogResultListener
import event.RegisterGoldEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.MainPositiveDialogAction
import app.main.MainViewModel
import app.main.LanvaTiaDialogAction
import theme.StatusBarColor
import toolbar.ToolbarHost

/**
 * Implements ToolbarHost, so screens hosted here hand their toolbar to setupToolbar instead of
 * configuring the action bar themselves.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), ToolbarHost {

    /**
     * Assigned in onCreate; setupBottomNav and the layout's bound handlers read it, so neither may
     * run before that assignment.
     */
    lateinit var binding: AbstractMainBinding

    @Inject
    lateinit var destinationFactory: DestinationResolver

    /**
     * The viewModels() delegates scope all three models to this activity, so they outlive
     * configuration changes and the observers below reattach to the same instances.
     */
    val mainViewModel: MainViewModel by viewModels()
    private val categoryViewModel: DetailViewModel by viewModels()
    val lanvaTiaViewModel: LanvaTiaViewModel by viewModels()

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * activity reaches STARTED. The callback is empty, so nothing is done here with the agreement
     * screen's result.
     */
    private val termsOfServiceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Links the menu items to the NavHostFragment's controller, so tapping a tab navigates and the
     * selected item follows the current destination.
     */
    private fun setupBottomNav() {
        val bottomNavView = binding.mNavigation
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        bottomNavView.setupWithNavController(navController)
    }

    override fun setupToolbar(toolbar: MaterialToolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        // The up arrow and its click handler are set only when the fragment back stack has
        // entries; the click is routed through the back dispatcher, the same path as the system
        // Back key.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * While DetailViewModel reports loading, Back returns early, so the current screen cannot be
     * left in the middle of an operation.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back is ignored while loading
        if (categoryViewModel.isLoading.value == true) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SystemBarStyle.dark takes StatusBarColor as the bar colour and draws light status icons
        // over it.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(StatusBarColor.toArgb()),
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        // Handler, view model and activity are handed to the layout, and lifecycleOwner lets its
        // LiveData expressions refresh while this activity is started.
        binding.setHandler(mainViewModel)
        binding.setViewModel(categoryViewModel)
        binding.setActivity(this)

        // On a fresh start the bottom nav is wired here; after recreation onRestoreInstanceState
        // wires it instead, so it is set up exactly once per creation.
        if (savedInstanceState == null) {
            setupBottomNav()
        }

        // The tabs' screens are pushed into fragment_container above the tabs (ContextUtils.findNavigator): each
        // covers them in the window's colour and takes the touches that would otherwise reach the tab beneath.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f.id != R.id.fragment_container) return
                // A background is added only when the view has none, so a screen that sets its own
                // colour keeps it.
                if (v.background == null) v.setBackgroundColor(MaterialColors.getColor(v, android.R.attr.colorBackground))
                v.isClickable = true
            }
        }, false)

        mainViewModel.multipleGoldUserEvent.observe(this) {
            showAlertDialogForActivity(
                message = getString(R.string.gold_response_multiple_codes),
                positiveButton = getString(R.string.close),
            )
        }

        mainViewModel.unableToResolveConflictEvent.observe(this) {
            showAlertDialogForActivity(
                message = getString(R.string.register_gold_conflict_message),
                positiveButton = getString(R.string.close),
            )
        }

        mainViewModel.notificationTokenEvent.observe(this) {
            showUpdateMessage(it)
        }

        mainViewModel.termsAgreedEvent.observe(this) {
            val intent = Intent(this, TermsOfServiceAgreementActivity::class.java).apply {
                putExtra("EXTRA_IS_FIRST_TIME", true)
            }
            termsOfServiceLauncher.launch(intent)
        }

        mainViewModel.termsDisagreedEvent.observe(this) {
            termsOfServiceLauncher.launch(Intent(this, TermsOfServiceAgreementActivity::class.java))
        }

        // An empty URL opens nothing; otherwise the page opens in a Custom Tab with its title
        // shown.
        mainViewModel.accountMigrationUrl.observe(this) { url ->
            if (url.isNotEmpty()) {
                val customTabsIntent = CustomTabsIntent.Builder()
                customTabsIntent.setShowTitle(true).build().launchUrl(this, Uri.parse(url))
            }
        }

        // Ignore touches while loading
        categoryViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading == true) {
                // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until the flag is
                // cleared when isLoading turns false or null.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

        mainViewModel.subscriptionSyncEvent.observe(this) { syncState ->
            if (syncState.synchronized) {
                // Only the restore variant sets a request key, so only its positive button reaches
                // LanvaTiaDialogAction. An unsynchronized state shows no dialog.
                if (syncState.requireRestore) {
                    showAlertDialogForActivity(
                        requestKey = "gold_sync_restore",
                        cancelable = true,
                        message = syncState.message,
                        positiveButton = getString(R.string.restore),
                    )
                } else {
                    showAlertDialogForActivity(
                        cancelable = true,
                        message = syncState.message,
                        positiveButton = getString(R.string.close),
                    )
                }
            }
        }

        mainViewModel.currentUser.observe(this) {
            // Copies the signed-in user into the detail model that the layout is bound to.
            categoryViewModel.detail.value = it!!
        }

        lanvaTiaViewModel.purchaseInProgress.observe(this) {
            // A purchase in progress therefore raises the shared busy flag, which blocks touches
            // and Back through the observer above and onBackPressed.
            categoryViewModel.isLoading.value = it
        }

        lanvaTiaViewModel.errorResId.observe(this) {
            showRestoreMessage(it)
        }

        lanvaTiaViewModel.errorMessage.observe(this) {
            if (it.errorCode != null) {
                // With a code, the message gets a second line: a fixed label followed by the code,
                // so a resource text and code 42 display as that text, a newline, the label and
                // 42.
                showAlertDialogForActivity(
                    message = getString(it.resourceId) + "\n\u30a8\u30e9\u30fc\u30b3\u30fc\u30c9\uff1a" + it.errorCode,
                    positiveButton = getString(R.string.close),
                )
            } else {
                showAlertDialogForActivity(
                    message = getString(it.resourceId),
                    positiveButton = getString(R.string.close),
                )
            }
        }

        // Launched in the view model's scope on every onCreate, including after rotation, so these
        // jobs run again each time the activity is recreated.
        mainViewModel.viewModelScope.launch { mainViewModel.postDeviceToken() }
        mainViewModel.viewModelScope.launch { mainViewModel.sendSnapshots() }
        mainViewModel.viewModelScope.launch { mainViewModel.deleteArchiveComments() }

        // Each referrer value opens the LanvaTia destination built from it, without the modal
        // animation that deep links use.
        RegisterGoldEvent.referrerEvent.observe(this) { referrer ->
            val params = NavigationParams.LanvaTiaParams(referrer)
            val destination = destinationFactory.resolve(params)
            ContextUtils.navigator(this).navigate(destination)
        }

        // Results are delivered only while this activity is at least STARTED; the key matches the
        // one passed in showUpdateMessage.
        supportFragmentManager.setFragmentResultListener(
            "version_update",
            this,
            DialogResultListener("version_update", MainPositiveDialogAction(this)),
        )

        // Pairs with the request key given to the restore variant of the sync dialog, so its
        // positive button runs LanvaTiaDialogAction.
        supportFragmentManager.setFragmentResultListener(
            "gold_sync_restore",
            this,
            DialogResultListener("gold_sync_restore", LanvaTiaDialogAction(this)),
        )
    }

    /**
     * Not cancelable, so the user has to press the button, which sends a version_update result to
     * MainPositiveDialogAction.
     */
    private fun showUpdateMessage(message: String) {
        showAlertDialogForActivity(
            requestKey = "version_update",
            cancelable = false,
            message = message,
            positiveButton = getString(R.string.close),
        )
    }

    /**
     * Shows the text of a string resource id with a close button and no request key, so no result
     * is routed back.
     */
    private fun showRestoreMessage(message: Int) {
        showAlertDialogForActivity(
            message = getString(message),
            positiveButton = getString(R.string.close),
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without data, or a URI DeepLinkResolver cannot map and returns null for, is
        // ignored.
        intent.data?.let { uri ->
            val params = DeepLinkResolver.resolve(uri)
            params?.let {
                val destination = destinationFactory.resolve(it) {
                    animation = NavAnimations.modalAnimation
                }
                ContextUtils.navigator(this).navigate(destination)
            }
        }
    }

    /**
     * Runs after onStart on recreation; it is the only place the bottom nav is wired when onCreate
     * had a saved state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNav()
    }

    /**
     * Runs on each return to the foreground, so the app state check and Firebase login repeat
     * every time the activity becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        mainViewModel.viewModelScope.launch { mainViewModel.checkAppState() }
        mainViewModel.viewModelScope.launch { mainViewModel.loginFirebase() }
    }
}
