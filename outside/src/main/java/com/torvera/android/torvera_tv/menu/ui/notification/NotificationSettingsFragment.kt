/*
 * Shows and edits two push notification preferences, content delivery and content recommendation,
 * through a data-bound layout that holds both the view model and this fragment. Every resume and
 * every refresh click read the system notification permission and hand it to the view model, which
 * then reloads the saved preferences. The switch handlers log the change and ask the view model to
 * save both values together. Turning a switch off first asks for confirmation, and cancelling puts
 * the switch back on. Time spent on the screen and the screen view are logged through Puree.
 */
package com.torvera.android.torvera_tv.menu.ui.notification

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.ui.util.ext.showMessage
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LogEvents
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.android.torvera_tv.menu.R
import com.torvera.android.torvera_tv.menu.databinding.FragmentNotificationSettingsBinding
import com.torvera.puree.Puree

class NotificationSettingsFragment : BaseFragment() {

    private val viewModel: NotificationSettingsViewModel by viewModels()
    /**
     * Assigned in onCreateView and read from onViewCreated on, so touching it before onCreateView
     * throws.
     */
    private lateinit var binding: FragmentNotificationSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * システムの通知許可状態を取得しViewModelへ渡す
     */
    override fun onResume() {
        super.onResume()
        // Because this runs on every return to the screen, a permission changed in the system
        // settings opened by openNotificationSettings shows up when the user comes back.
        syncSystemNotificationState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Gives the layout a reference to this fragment, so it can reach the public handlers
        // below.
        binding.fragment = this

        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.notification_settings_title))

        // The event is one-shot, so each failed save shows the message once and it is not shown
        // again after a configuration change.
        viewModel.showErrorEvent.observe(this) {
            showMessage(R.string.notification_settings_failed_dialog_message)
        }

        // The timer follows the view lifecycle, and its callback sends the value it measured as a
        // screen-stay log for the push settings screen.
        viewLifecycleOwner.lifecycle.addObserver(ScreenStayTimer({
            Puree.send(ScreenStayLog(ScreenStayLog.View.PUSH_SETTING, it))
        }, ScreenStayLog.View.PUSH_SETTING.value))

        Puree.send(LogEvents.Splash.notificationSettingsView())
    }

    fun openNotificationSettings(view: View) {
        val intent = Intent()
        // On API 26 (O) and later, the app's own notification settings page opens directly from
        // the package extra. Older versions open the app details page, which is addressed by a URI
        // of the form "package:" followed by the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:" + requireContext().packageName)
        }
        startActivity(intent)
    }

    fun onRefreshClick(view: View) {
        syncSystemNotificationState()
    }

    /**
     * コンテンツ配信通知のスイッチを押下した場合のハンドリングを行う。
     * 以下のフローを実行する
     * - コンテンツ配信通知のスイッチをONにした場合、通知設定の更新を行う
     * - コンテンツ配信通知のスイッチをOFFにした場合、最終確認ダイアログを表示
     *     - [OK] を押下した場合
     *         - コンテンツ配信通知のスイッチをOFFにし、通知設定の更新を行う
     *     - [キャンセル] を押下した場合
     *         - コンテンツ配信通知のスイッチをONに戻す
     */
    fun onDeliveryCheckedChanged(aSwitch: CompoundButton, isChecked: Boolean) {
        k.a.a.a("onCheckedChangedDelivery: before: ${viewModel.contentsDelivery.value}, after: $isChecked")
        // Only turning the switch off needs confirmation. The log event and the save wait until OK
        // is pressed.
        if (!isChecked) {
            // The cancel callback sets the LiveData back to on, so the switch returns to its
            // previous state when the user cancels.
            showConfirmDialog(
                title = getString(R.string.notification_settings_content_delivery_off_title),
                message = getString(R.string.notification_settings_content_delivery_off_message),
                onConfirm = {
                    Puree.send(LogEvents.Splash.contentsDeliverySwitch(isChecked))
                    viewModel.updateNotificationSettings(
                        isChecked,
                        viewModel.contentsRecommendation.value ?: false
                    )
                },
                onCancel = {
                    viewModel.contentsDelivery.value = !isChecked
                }
            )
        } else {
            Puree.send(LogEvents.Splash.contentsDeliverySwitch(isChecked))
            // The other preference comes from its current LiveData value, and null counts as
            // false. The request therefore always carries both values, for example (true, false)
            // when recommendation is off.
            viewModel.updateNotificationSettings(
                isChecked,
                viewModel.contentsRecommendation.value ?: false
            )
        }
    }

    /**
     * コンテンツのおすすめ通知のスイッチを押下した場合のハンドリングを行う。
     * 以下のフローを実行する
     * - コンテンツのおすすめ通知のスイッチをONにした場合、通知設定の更新を行う
     * - コンテンツのおすすめ通知のスイッチをOFFにした場合、最終確認ダイアログを表示
     *     - [OK] を押下した場合
     *         - コンテンツのおすすめ通知のスイッチをOFFにし、通知設定の更新を行う
     *     - [キャンセル] を押下した場合
     *         - コンテンツのおすすめ通知のスイッチをONに戻す
     */
    fun onRecommendationCheckedChanged(aSwitch: CompoundButton, isChecked: Boolean) {
        k.a.a.a("onCheckedChangedRecommendation: before: ${viewModel.contentsRecommendation.value}, after: $isChecked")
        // This mirrors the delivery handler, except that the recommendation value changes here and
        // delivery is taken from its current LiveData.
        if (!isChecked) {
            showConfirmDialog(
                title = getString(R.string.notification_settings_recommendation_off_title),
                message = getString(R.string.notification_settings_recommendation_off_message),
                onConfirm = {
                    Puree.send(LogEvents.Splash.contentsRecommendationSwitch(isChecked))
                    viewModel.updateNotificationSettings(
                        viewModel.contentsDelivery.value ?: false,
                        isChecked
                    )
                },
                onCancel = {
                    viewModel.contentsRecommendation.value = !isChecked
                }
            )
        } else {
            Puree.send(LogEvents.Splash.contentsRecommendationSwitch(isChecked))
            viewModel.updateNotificationSettings(
                viewModel.contentsDelivery.value ?: false,
                isChecked
            )
        }
    }

    private fun syncSystemNotificationState() {
        // This reads the app-level permission the user controls in system settings, not the
        // server-side preferences.
        val isEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewModel.loadSettings(isEnabled)
    }

    private fun showConfirmDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        // The cancel listener covers dismissal by back press or by touching outside, so closing
        // the dialog without a button also restores the switch.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }
}
