/*
 * Shows the push notification settings screen. It inflates the binding and hands the layout two
 * objects: the ViewModel as uiState and the fragment itself as viewModel. Every resume reloads the
 * state: it copies the OS notification permission into pushEnabled, marks the screen as loading
 * and launches the ViewModel's fetch, which clears isLoading when it ends. Failed updates reach
 * the screen through errorEvent and show a toast, while failed loads show up through hasError.
 * showConfirmDialog takes two () -> Unit callbacks, a shape that the update and toggle classes of
 * this package match.
 */
package app.notification.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.R
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.analytics2.MainTrackingEvent
import app.analytics2.MainTrackingEvent.MainEventAction
import app.analytics2.MainTrackingEvent.MainEventScreen
import app.analytics2.ScreenStayTimer
import app.binding.NotificationSettingsBinding
import app.toolbar.ToolbarHost
import app.ui.showToast
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.puree.Puree
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    val viewModel: NotificationSettingsViewModel by viewModels()

    lateinit var binding: NotificationSettingsBinding
    /**
     * binding is assigned here, before onViewCreated reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every return to the screen, so a permission changed in system settings in the
     * meantime is read again.
     */
    override fun onResume() {
        super.onResume()
        refreshNotificationState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lifecycle owner lets the layout observe the LiveData fields and stop when the view
        // goes away.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.uiState = viewModel
        binding.viewModel = this

        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.notification_settings_title))

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showToast(R.string.message_fail_to_load)
        }

        viewLifecycleOwner.lifecycle.addObserver(ScreenStayTimer({ Puree.send(ScreenStayLog(ScreenStayLog.View.PUSH_SETTING)) }, ScreenStayLog.View.PUSH_SETTING.label))
        Puree.send(MainTrackingEvent(MainEventScreen.NOTIFICATION_SETTING, MainEventAction.SHOW_NOTIFICATION))
    }

    private fun refreshNotificationState() {
        val notificationEnable = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        // pushEnabled mirrors whether the OS allows notifications for this app.
        viewModel.pushEnabled.value = notificationEnable
        // Loading is set and the old error is cleared before the launch; getNotificationSettings
        // resets isLoading in its finally block, whether the fetch succeeds or fails.
        viewModel.isLoading.value = true
        viewModel.hasError.value = false

        // Launched in the ViewModel's scope, so the fetch is tied to the ViewModel's lifetime
        // rather than to this view's.
        viewModel.viewModelScope.launch {
            viewModel.getNotificationSettings()
        }
    }

    /** The retry row's action (the binding calls it): reads the permission and the server settings again. */
    fun retry() = refreshNotificationState()

    /**
     * Yes runs perform. No, or a cancel such as a back press, runs doNotPerform, so closing the
     * dialog in any of those ways runs exactly one callback.
     */
    fun showConfirmDialog(title: String, body: String, perform: () -> Unit, doNotPerform: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(R.string.dialog_positive_yes) { _, _ -> perform() }
            .setNegativeButton(R.string.dialog_negative) { _, _ -> doNotPerform() }
            .setOnCancelListener { doNotPerform() }
            .create().show()
    }
}
