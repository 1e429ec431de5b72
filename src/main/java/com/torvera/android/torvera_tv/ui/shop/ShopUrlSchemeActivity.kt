/*
 * A pass-through screen with no lasting UI: in onCreate it checks two login states held by the
 * view model's repositories. If both hold, it resolves a refresh destination and navigates there;
 * otherwise it restarts the splash screen with a logout flag. Either way it finishes itself right
 * away.
 */
package com.torvera.android.torvera_tv.ui.shop

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.viewModels
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import javax.inject.Inject
import shop.ShopViewModel

@AndroidEntryPoint(AppCompatActivity::class)
class ShopUrlSchemeActivity : Hilt_ShopUrlSchemeActivity() {
    private val viewModel: ShopViewModel by viewModels()

    @Inject
    lateinit var destinationFactory: DestinationResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.shop_url_scheme)

        // 両方の条件を満たせば遷移先を新しいタスクで開き、そうでなければスプラッシュ画面へ戻す
        if (viewModel.userRepository.isLoggedIn() && viewModel.loginRepository.isLoggedIn) {
            // The builder lambda sets popUpToId to the NEW_TASK and CLEAR_TASK intent flags. The
            // resolved destination is then passed to the navigator got from this context.
            destinationFactory.resolve(NavigationParams.RefreshParams) {
                popUpToId = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.let {
                ContextUtils.navigator(this).navigate(it)
            }
        } else {
            val intent = Intent(this, SplashActivity::class.java)
            // The splash screen receives EXTRA_FLAG_LOGOUT set to true.
            intent.putExtra("EXTRA_FLAG_LOGOUT", true)
            // CLEAR_TASK only takes effect together with NEW_TASK, which is added on the next line
            // before starting, so the splash becomes the root of a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        // Runs on both branches, so this activity never stays behind the screen it started.
        finish()
    }
}
