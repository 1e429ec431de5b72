/*
 * Casts an Apollo response's data to UserCountSubscription data; a null payload or another type
 * makes the cast throw.
 */
package app.episode.rx

import com.apollographql.apollo3.api.ApolloResponse
import app.episode.rx.UserCountSubscription.Data as StageThreeState

internal object StageThreeSelector : Function1<ApolloResponse<*>, StageThreeState> {
    override fun invoke(pair: ApolloResponse<*>): StageThreeState {
        return pair.data as StageThreeState
    }
}
