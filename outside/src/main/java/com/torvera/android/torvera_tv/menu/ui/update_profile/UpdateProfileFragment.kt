/*
 * Runs the profile editing screen. It inflates a data-bound layout and gives the layout this
 * fragment and an UpdateProfileViewModel. It then shows the view model's messageEvent values as
 * snackbars and reacts to its finishEvent. To change the avatar, the fragment asks for the
 * read-storage permission. When granted, it opens a content picker and hands the chosen Uri to the
 * view model. When refused, it shows either a snackbar or a confirm dialog that can open the app's
 * system settings. Every load and save sends the same updateMode integer, read from resources, to
 * the view model.
 */
package com.torvera.android.torvera_tv.menu.ui.update_profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.ui.util.ConfirmDialogHelper
import com.torvera.android.torvera_tv.appcore.ui.util.showConfirmDialog
import com.torvera.android.torvera_tv.appcore.ui.util.snackbar.showSnackbar
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LogEvents
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.android.torvera_tv.menu.R
import com.torvera.android.torvera_tv.menu.databinding.FragmentUpdateProfileBinding
import com.torvera.puree.Puree

class UpdateProfileFragment : BaseUpdateProfileFragment() {

    private val viewModel: UpdateProfileViewModel by viewModels()
    /**
     * This is lazy because resources are only reachable once the fragment is attached. Its first
     * read happens in onViewCreated.
     */
    private val updateMode: Int by lazy { resources.getInteger(R.integer.update_profile_mode) }

    private lateinit var binding: FragmentUpdateProfileBinding

    /**
     * Both launchers are registered as field initializers because AndroidX requires
     * registerForActivityResult to be called before the fragment is started.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onStoragePermissionChanged(it)
    }

    /**
     * The picker gives a null Uri when the user backs out. In that case any image chosen earlier
     * stays in the view model.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.imageUri = it }
    }

    private fun hideKeyboard() {
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * On refusal, a true rationale result shows a short snackbar. A false result, which follows a
     * refusal the system will no longer prompt for, shows the dialog instead, because asking again
     * would not reach the user. Both refusal paths send the same denial log event.
     */
    private fun onStoragePermissionChanged(isGranted: Boolean) {
        if (isGranted) {
            imagePickerLauncher.launch("image/*")
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showSnackbar(R.string.storage_permission_denied)
            } else {
                showConfirmDialog(
                    tag = STORAGE_PERMISSION_DIALOG_TAG,
                    message = getString(R.string.storage_permission_dialog_message),
                    title = getString(R.string.storage_permission_dialog_title),
                    negativeText = getString(R.string.cancel))
            }
            Puree.send(LogEvents.Splash.storagePermissionDenied())
        }
    }

    /**
     * This is public so the bound layout can reach it through the fragment variable set in
     * onViewCreated.
     */
    fun requestStoragePermission() {
        storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun reloadProfile() {
        viewModel.fetchProfile(updateMode = updateMode)
    }

    /**
     * The keyboard is dismissed before the view model validates and saves. Validation errors and
     * the save outcome return through messageEvent as snackbars.
     */
    fun saveProfile() {
        hideKeyboard()
        viewModel.saveProfile(updateMode = updateMode)
    }

    /**
     * This builds a "package:" Uri from this app's package name, so the system opens this app's
     * details page, where the permission can still be granted by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:" + requireContext().packageName)
        intent.data = uri
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentUpdateProfileBinding.inflate(inflater,
                                                       container,
                                                       false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding viewLifecycleOwner lets LiveData expressions in the layout stop
        // updating when the view is destroyed.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@UpdateProfileFragment.viewModel
            fragment = this@UpdateProfileFragment
        }
        (requireActivity() as? ToolbarHost)?.setToolbar(binding.toolbar,
                                                        getString(R.string.update_profile_title))
        // finishEvent fires only after a successful save.
        viewModel.finishEvent.observe(this, Observer {
            findNavController().v()
        })
        viewModel.messageEvent.observe(this, Observer { showSnackbar(it) })
        // This call returns at once when a name or image URL is already held, so recreating the
        // view or restoring state does not fetch again.
        viewModel.fetchProfile(updateMode = updateMode)
        // The timer is bound to the view lifecycle and reports each measured duration to
        // ScreenStayLogger.
        viewLifecycleOwner.lifecycle.addObserver(ScreenStayTimer(ScreenStayLogger,
                                              ScreenStayLog.View.PROFILE_SETTING.value))
        // opens the app settings when the dialog shown on permanent denial is confirmed
        ConfirmDialogHelper.setResultListener(viewLifecycleOwner, parentFragmentManager,
                                              STORAGE_PERMISSION_DIALOG_TAG) { result ->
            if (result == ConfirmDialogHelper.DialogResult.POSITIVE) {
                openAppSettings()
            }
        }
    }

    /**
     * This function object turns a duration into a ScreenStayLog for the profile settings view and
     * sends it.
     */
    private object ScreenStayLogger : (Int) -> Unit {

        override fun invoke(duration: Int) {
            Puree.send(ScreenStayLog(ScreenStayLog.View.PROFILE_SETTING, duration))
        }
    }

    companion object {
        /**
         * The dialog and its result listener must use the same tag, or the positive result never
         * reaches openAppSettings.
         */
        private const val STORAGE_PERMISSION_DIALOG_TAG = "storage_permission_dialog"
    }
}
