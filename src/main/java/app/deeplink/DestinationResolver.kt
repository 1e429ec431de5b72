/*
 * Declares how NavigationParams, singly or as a list, become NavDestination values, with an
 * options block that does nothing by default.
 */
package app.deeplink

interface DestinationResolver {
    fun resolve(
        navigationParams: NavigationParams,
        block: NavOptionsBuilder.() -> Unit = NoOpNavOptionsBuilder,
    ): NavDestination

    fun resolveAll(
        params: List<NavigationParams>,
        block: NavOptionsBuilder.() -> Unit = NoOpNavOptionsBuilder,
    ): ArrayList<NavDestination>
}
