/*
 * Runs the email and password login screen, binding its layout to TorveraPasswordLoginViewModel
 * and turning that model's one-shot events into toasts, Puree log events and an app relaunch. The
 * merge flag comes from the launching intent and is passed to each login call. The device ID path
 * ends the screen with RESULT_CANCELED plus a boolean extra, either at once in merge mode or after
 * the user confirms a dialog. DeviceIdLoginContract builds the launch intent and reads that extra
 * back for the caller.
 */
package com.torvera.android.torvera_tv.appcore.ui.torvera_password_login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.torvera.android.torvera_tv.appcore.R
import com.torvera.android.torvera_tv.appcore.databinding.ActivityTorveraPasswordLoginBinding
import com.torvera.android.torvera_tv.appcore.ui.util.DialogHelpers
import com.torvera.android.torvera_tv.appcore.ui.util.showAlertDialog
import com.torvera.android.torvera_tv.appcore.ui.util.toast.showToast
import com.torvera.android.torvera_tv.appcore.util.RelaunchIntent
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LoginPureeLogs
import com.torvera.puree.Puree

class TorveraPasswordLoginActivity : BaseActivity() {
  private lateinit var binding: ActivityTorveraPasswordLoginBinding
  private val viewModel: TorveraPasswordLoginViewModel by viewModels()

  /**
   * Read once from the launching intent; with no extra it is false, so a plain launch is a
   * non-merge login.
   */
  private val mergeExtra by lazy {
    intent.getBooleanExtra(EXTRA_MERGE, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_torvera_password_login)
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    binding.handler = this

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setTitle(R.string.torvera_password_login_title)

    // Fires after any successful login and after a failed merge; the application must implement
    // RelaunchIntent or the cast throws.
    viewModel.relaunchRequested.observe(this, Observer {
      Puree.send(LoginPureeLogs.LoginLogEvent.relaunched())

      showToast(R.string.onTvRequestedToLogin)

      (application as RelaunchIntent).createRelaunchIntent(this).let { intent ->
        this.startActivity(intent)
      }
    })

    viewModel.loginError.observe(this, Observer { error ->
      showToast(error)
    })

    // Posted only when login ran in merge mode: true on success, false when the merge failed.
    viewModel.mergeCompleted.observe(this, Observer {
      if (it) {
        Puree.send(LoginPureeLogs.LoginLogEvent.loginSucceeded())
      } else {
        Puree.send(LoginPureeLogs.LoginLogEvent.loginFailed())
      }
    })

    // Handles the answer to the dialog that handleDeviceIdLogin shows under the same tag; only a
    // positive answer ends the screen, with the same result the merge branch sets directly.
    DialogHelpers.confirmDialogHelper.show(this, supportFragmentManager, "device_id_login") {
      if (it == DialogHelpers.DialogResult.POSITIVE) {
        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_REQUEST_TORVERA_DEVICE_ID_LOGIN, true))
        finish()
      }
    }
  }

  /**
   * Finishes without setResult, so the caller gets RESULT_CANCELED with no data and
   * DeviceIdLoginContract yields false.
   */
  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }

  fun onLoginClicked() {
    currentFocus?.let {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(it.windowToken, 0)
    }

    viewModel.login(isMergeRequested())
  }

  fun handleDeviceIdLogin() {

    // In merge mode the device ID request is returned at once; otherwise the user confirms first
    // and the handler in onCreate finishes the screen.
    if(isMergeRequested())
    {
      setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_REQUEST_TORVERA_DEVICE_ID_LOGIN, true))
      finish()
    } else {
      showAlertDialog(
              "device_id_login",
              message = getString(R.string.uncertified_user_login_dialog_message),
              positiveButtonText = getString(R.string.uncertified_user_login_ok_button),
              negativeButtonText = getString(R.string.uncertified_user_login_cancel_button)
      )
    }
  }

  private fun isMergeRequested() = mergeExtra

  /**
   * Input is the merge flag. parseResult yields true only for RESULT_CANCELED whose intent carries
   * the device ID extra as true; a cancel without an intent or without the extra, and every other
   * result code, yield false.
   */
  class DeviceIdLoginContract : ActivityResultContract<Boolean, Boolean>() {
    override fun createIntent(context: Context, input: Boolean): Intent {
      return Intent(context, TorveraPasswordLoginActivity::class.java).putExtra(EXTRA_MERGE, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
      return if (resultCode == Activity.RESULT_CANCELED && intent != null) {
        intent.getBooleanExtra(EXTRA_REQUEST_TORVERA_DEVICE_ID_LOGIN, false)
      } else {
        false
      }
    }
  }

  companion object {
    private const val EXTRA_MERGE = "merge"
    private const val EXTRA_REQUEST_TORVERA_DEVICE_ID_LOGIN = "EXTRA_REQUEST_TORVERA_DEVICE_ID_LOGIN"
  }
}
