/*
 * Turns a tapped search result into navigation: the program's id is parsed into a global id,
 * resolved into a detail-screen destination with a modal animation, and passed to the navigator
 * found from the host fragment.
 */
package com.torvera.android.torvera_tv.feature.search_programs

import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import app.analytics2.ComposeUtils
import app.live.SearchedProgram
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams

class FragmentProgramRouter(
    private val fragment: Fragment,
    private val navigator: DestinationResolver,
) : SearchProgramsScreen.ProgramRouter {

    override fun navigateToProgramDetail(searchedProgram: SearchedProgram) {
        // Every search result opens the detail screen with episodeTab = true and the modal animation.
        val destination = navigator.resolve(
            NavigationParams.ProgramDetailParams(ComposeUtils.parseGlobalId(searchedProgram.id), episodeTab = true)
        ) {
            animation = NavAnimations.modalAnimation
        }
        // The navigator is looked up from the fragment given at construction on every call, not
        // kept in a field.
        ContextUtils.findNavigator(fragment).navigate(destination)
    }
}
