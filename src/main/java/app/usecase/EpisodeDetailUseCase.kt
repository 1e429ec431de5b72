/*
 * Suspending lookup that pairs the viewer with one episode's detail.
 */
package app.usecase

import shop.Episode2
import shop.User

interface EpisodeDetailUseCase {

    suspend operator fun invoke(episodeId: String): Pair<User, Episode2>
}
