/*
 * Hosts the user ID history screen. It gets the view model through Hilt, sets Compose content with
 * a back router and a clipboard copy action, colours the status bar and then starts the first
 * fetch.
 */
package com.torvera.android.torvera_tv.feature.menu.support

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Surface
import androidx.compose.ui.graphics.toArgb
import androidx.appcompat.app.AppCompatActivity
import app.screen.AppTheme
import app.screen.ThemeColors
import dagger.hilt.android.AndroidEntryPoint
import navhost.getDestinationNavigator

@AndroidEntryPoint(AppCompatActivity::class)
class UserIdHistoryActivity : Hilt_UserIdHistoryActivity() {
    private val viewModel: UserIdHistoryViewModel by viewModels()
    /**
     * Lazy, so the navigator is looked up only on first use, which happens during the first
     * composition inside onCreate.
     */
    private val router by lazy {
        BackNavigationRouter(getDestinationNavigator())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val backgroundColor = ThemeColors.white
            AppTheme.AppTheme {
                Surface(color = backgroundColor) {
                    UserIdHistoryScreen.Content(
                        viewModel = viewModel,
                        router = router,
                        onCopy = ClipboardCopyAction(this)
                    )
                }
            }
        }

        window.statusBarColor = ThemeColors.darkGrey.toArgb()

        // The fetch runs after setContent because the content reads the view model's state and
        // recomposes when results arrive. It runs again on every onCreate, including activity
        // recreation.
        viewModel.fetchUserIdHistory()
    }
}
