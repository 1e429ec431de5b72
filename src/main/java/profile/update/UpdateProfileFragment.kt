package profile.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics2.ScreenStayTimer
import app.binding.ProfileEditBinding
import app.compat.ContextUtils
import app.ui.showToast
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import toolbar.ToolbarHost

/**
 * The edit-profile screen: edits the signed-in
 * user's name and icon. The binding (LoadingRetryBinding) calls viewModel, userId, prepareUpdate and the image picker.
 */
@AndroidEntryPoint(Fragment::class)
class UpdateProfileFragment : Hilt_UpdateProfileFragment() {

    val viewModel: UpdateProfileViewModel by viewModels()
    private lateinit var binding: ProfileEditBinding

    @JvmField
    val userId: Lazy<Int> = lazy { viewModel.userRepository.getUserId() }

    @JvmField
    val imagePickerInput: Lazy<String> = lazy { "image/*" }

    /** A null uri means the picker was closed without a choice, so the earlier selection stays. */
    @JvmField
    val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.imageUri = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.update_profile_title))
        viewLifecycleOwner.lifecycle.addObserver(ScreenStayTimer({ Puree.send(ScreenStayLog(ScreenStayLog.View.PROFILE_SETTING)) },
            ScreenStayLog.View.PROFILE_SETTING.label))
        viewModel.messageEvent.observe(viewLifecycleOwner) { showToast(it) }
        // Saved: the main screen (its menu's profile row) takes the saved user, and back to the screen that opened
        // this one, as the older screen finished.
        viewModel.updateResult.observe(viewLifecycleOwner) {
            (requireActivity() as? MainActivity)?.mainViewModel?.currentUser?.value = it
            ContextUtils.findNavigator(this).terminate(null)
        }
        // Skipped once a name or image is held (a recreated screen).
        viewModel.getUserProfile(userId.value)
    }

    override fun onPause() {
        super.onPause()
        prepareUpdate()
    }

    /** Hides the soft keyboard before an update and when the screen loses focus. */
    fun prepareUpdate() {
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
