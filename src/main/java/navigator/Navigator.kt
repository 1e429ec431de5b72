package navigator

import androidx.activity.result.ActivityResultCaller
import app.deeplink.NavDestination as Destination

/**
 * The interface which is responsible for doing the actual navigation.
 *
 * @see FragmentNavigator
 * @see DialogNavigator
 * @see ActivityNavigator
 * @see BrowserNavigator
 */
interface Navigator : ActivityResultCaller {

    /**
     * 指定された目的地へ遷移します。
     * @param destinations 遷移先の目的地 */
    fun navigate(vararg destinations: Destination)

    /** 指定された目的地へ終了します。
     * @param destination 戻り先の目的地 */
    fun terminate(destination: Destination.TerminateDestination?)
}
