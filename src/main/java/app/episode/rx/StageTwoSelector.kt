/*
 * Casts an Apollo response's data to NewStampsSubscription data; a null payload or another type
 * makes the cast throw.
 */
package app.episode.rx

import com.apollographql.apollo3.api.ApolloResponse
import app.episode.rx.NewStampsSubscription.Data as StageTwoState

internal object StageTwoSelector : Function1<ApolloResponse<*>, StageTwoState> {
    override fun invoke(pair: ApolloResponse<*>): StageTwoState {
        return pair.data as StageTwoState
    }
}
