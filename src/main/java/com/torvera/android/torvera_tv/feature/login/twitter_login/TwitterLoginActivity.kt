/*
 * Hosts the Twitter login screen. A data-binding layout supplies the toolbar and a ComposeView
 * that renders TwitterLoginLayout inside AppTheme. The layout receives this activity, so this
 * package's helpers can set the result, go back or open external pages. The window draws edge to
 * edge, so the toolbar is padded by the status bar height on focus changes. Callers launch it
 * through ResultContract and get back a string or null.
 */
package com.torvera.android.torvera_tv.feature.login.twitter_login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import app.common.ConfigContainer
import app.deeplink.DestinationResolver
import app.login.compose.TwitterLoginLayout
import app.screen.AppTheme
import app.ui.getStatusBarHeight
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import loginbinding.ActivityTwitterLoginBinding as TwitterLoginBinding

@AndroidEntryPoint(AppCompatActivity::class)
class TwitterLoginActivity : Hilt_TwitterLoginActivity() {
    private lateinit var binding: TwitterLoginBinding

    @Inject
    lateinit var deviceInfo: ConfigContainer
    /**
     * TwitterLoginUriHandler reads this to turn browser parameters into a navigation destination.
     */
    @Inject
    lateinit var destinationFactory: DestinationResolver

    /**
     * The up arrow finishes without setting a result, so ResultContract yields null.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twitter_login)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Blank so the toolbar shows no title text.
        title = ""
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val modifier = Modifier.fillMaxSize()
                val containerColor = MaterialTheme.colorScheme.surface
                AppTheme.AppTheme {
                    TwitterLoginLayout(
                        modifier = modifier,
                        activity = this@TwitterLoginActivity,
                        containerColor = containerColor
                    )
                }
            }
        }
    }

    // Pages on hosts outside the login's list open in the browser.
    fun handleExcludeUrl(uri: Uri?) = TwitterLoginUriHandler(this)(uri)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only the top padding changes, so the toolbar clears the status bar that the edge-to-edge
        // window draws under.
        binding.toolbar.setPadding(
            binding.toolbar.paddingLeft, getStatusBarHeight(),
            binding.toolbar.paddingRight, binding.toolbar.paddingBottom
        )
    }

    class ResultContract :
        ActivityResultContract<Unit, String?>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, TwitterLoginActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): String? =
            if (resultCode == Activity.RESULT_OK && intent != null)
                /**
                 * A cancelled result or a missing intent gives null.
                 */
                intent.getStringExtra("EXTRA_REQUEST_TWITTER_LOGIN_KEY")
            else null
    }
}
