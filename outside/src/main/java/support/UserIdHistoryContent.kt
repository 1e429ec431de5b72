/*
 * Shows the user ID history screen inside a composable. Each composition reads the activity's
 * current view model and router values and passes them, with a clipboard copy action bound to the
 * activity, to the screen's content.
 */
package support

import androidx.compose.runtime.Composable
import com.torvera.android.torvera_tv.feature.menu.support.ClipboardCopyAction
import com.torvera.android.torvera_tv.feature.menu.support.UserIdHistoryActivity
import com.torvera.android.torvera_tv.feature.menu.support.UserIdHistoryScreen

class UserIdHistoryContent(private val activity: UserIdHistoryActivity) {
    @Composable
    operator fun invoke() {
        val viewModel = activity.viewModel.value
        val router = activity.router.value
        UserIdHistoryScreen.Content(
            viewModel = viewModel,
            router = router,
            copyAction = ClipboardCopyAction(activity),
        )
    }
}
