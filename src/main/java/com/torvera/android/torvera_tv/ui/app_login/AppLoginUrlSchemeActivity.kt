/*
 * Takes a login link from the intent data, asks the view model for a login URL using the link's
 * callback_path query parameter, and hands that URL to whatever app handles ACTION_VIEW. Both
 * observers are registered before the fetch is launched, so results from the fetch reach this
 * activity. The activity finishes either after opening the URL or once login is reported finished.
 */
package com.torvera.android.torvera_tv.ui.app_login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.applogin.ui.AppLoginViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.AppLoginUrl
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class AppLoginUrlSchemeActivity : Hilt_AppLoginUrlSchemeActivity() {
    val viewModel: AppLoginViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_login_web_url_schema)

        // The encoded query is only logged here; the callback path is read separately further
        // down.
        val query = intent?.data?.encodedQuery
        Timber.d("query parameter = $query")

        viewModel.appLoginUrl.observe(
            this,
            { appLoginUrl: AppLoginUrl ->
                Timber.d("app login url: $appLoginUrl")
                val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(appLoginUrl.url))
                startActivity(intent)
                finish()
            },
        )

        viewModel.loginFinished.observe(
            this,
            { loginFinished: Boolean ->
                if (loginFinished) {
                    Toast.makeText(this, getString(R.string.app_login_completed_message), Toast.LENGTH_SHORT).show()
                    finish()
                }
            },
        )

        val callbackPath = intent?.data?.getQueryParameter("callback_path")
        // Reset before fetching so that a true value left over in the view model does not finish
        // the activity straight away.
        viewModel.loginFinished.value = false
        viewModel.viewModelScope.launch {
            viewModel.fetchAppLoginUrl(callbackPath)
        }
    }
}
