/*
 * Opens a browser destination's URI with an ACTION_VIEW intent started in a new task. Only the
 * first destination is used, and it must be a BrowserDestination. terminate always throws, so this
 * navigator cannot close anything.
 */
package navigator

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import app.deeplink.NavDestination as Destination
import timber.log.Timber

/**
 * Navigator to handle navigation among browsers.
 *
 * @see Navigator
 * @see Destination.BrowserDestination
 */
internal class BrowserNavigator(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val activityResultCaller: ActivityResultCaller
) : Navigator,
    ActivityResultCaller by activityResultCaller {

    override fun terminate(destination: Destination.TerminateDestination?) {
        throw IllegalAccessException("Cannot use terminate method in BrowserNavigationController.")
    }

    override fun navigate(vararg destinations: Destination) {
        // Only the first destination is read. Any later ones are ignored, and an empty array
        // throws on indexing.
        destinations[0].also { destination ->
            if (destination !is Destination.BrowserDestination) {
                throw IllegalArgumentException("Destination is must be BrowserDestination.")
            }

            Timber.d("Navigate to browser. [uri=${destination.uri}]")

            // The flags are assigned, not added. NEW_TASK lets the intent start from a Context
            // that may not be an Activity.
            val intent =
                Intent(Intent.ACTION_VIEW, destination.uri).apply {
                    // 新規タスクスタックを作成してIntentを処理
                    // すでにスタックにある場合はその上のActivityを消去する
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

            context.startActivity(intent)
        }
    }
}
