/*
 * Turns top tab actions into navigation. Each method builds a NavigationParams for its target and
 * resolves it to a destination through DestinationResolver, setting an animation in the builder
 * block. It then navigates with the navigator found for the fragment. Every id except the browser
 * URL goes through parseGlobalId before use. Detail, browser, archive and live screens open with
 * the modal animation, while the schedule and subscriber screens use the forward animation.
 */
package com.torvera.android.torvera_tv.feature.top_panels.top_tab

import androidx.fragment.app.Fragment
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.compat.ContextUtils
import tracking.parseGlobalId

class TopTabNavigator(val fragment: Fragment, val routeBuilder: DestinationResolver) : TopTabPanel.TopTabNavigator {
    override fun navigateToProgramDetail(programId: String) {
        // The second argument is fixed at true for every detail screen opened from the top tab.
        val params = NavigationParams.ProgramDetailParams(programId.parseGlobalId(), true)
        val dest = routeBuilder.resolve(params) {
            animation = NavAnimations.modalAnimation
        }

        ContextUtils.findNavigator(fragment).navigate(dest)
    }

    override fun navigateToBrowser(url: String) {
        val params = NavigationParams.BrowserParams(url)
        val dest = routeBuilder.resolve(params) {
            animation = NavAnimations.modalAnimation
        }

        ContextUtils.findNavigator(fragment).navigate(dest)
    }

    override fun navigateToArchiveActivity(id: String) {
        // Window position and window index are both fixed at zero.
        val params = NavigationParams.DordeRaMovieParams(episodeId = id.parseGlobalId(), windowPosition = 0, windowIndex = 0)
        val dest = routeBuilder.resolve(params) {
            animation = NavAnimations.modalAnimation
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            popUpToId = 335544320
        }

        ContextUtils.findNavigator(fragment).navigate(dest)
    }

    override fun navigateToLiveActivity(id: String) {
        val params = NavigationParams.LiveParams(episodeId = id.parseGlobalId())
        // Sets the same popUpToId value as the archive screen above.
        val dest = routeBuilder.resolve(params) {
            animation = NavAnimations.modalAnimation
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            popUpToId = 335544320
        }

        ContextUtils.findNavigator(fragment).navigate(dest)
    }

    override fun navigateToLiveSchedules() {
        val params = NavigationParams.IxroRixParams
        val dest = routeBuilder.resolve(params) {
            animation = NavAnimations.forwardAnimation
        }

        ContextUtils.findNavigator(fragment).navigate(dest)
    }

    override fun navigateToLanvaTiaSubscriber(episodeId: String) {
        val referrer = RegisterSubscriptionLog.Referrer.TOP_SPECIAL_LIVE
        val episodeArgs = episodeId.parseGlobalId()
        // The referrer marks the subscriber screen as opened from a top special live, and the
        // second argument is always null here.
        val params = NavigationParams.LanvaTiaParams(referrer, null, episodeId = episodeArgs)
        val dest = routeBuilder.resolve(params) {
            animation = NavAnimations.forwardAnimation
        }

        ContextUtils.findNavigator(fragment).navigate(dest)
    }

}
