/*
 * Wraps the user ID history content in a Surface filled with the given background color. The bare
 * Modifier lets the content set its size, and each composition builds a new content wrapper and
 * invokes it at once.
 */
package support

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.torvera.android.torvera_tv.feature.menu.support.UserIdHistoryActivity

class UserIdHistorySurface(
    private val backgroundColor: Color,
    private val activity: UserIdHistoryActivity,
) {

    @Composable
    operator fun invoke() {
        Surface(modifier = Modifier, color = backgroundColor) {
            UserIdHistoryContent(activity = activity)()
        }
    }
}
