/*
 * Casts an Apollo response's data to NewHeartsSubscription data; null or any other data type makes
 * the cast throw.
 */
package app.episode.rx

import com.apollographql.apollo3.api.ApolloResponse
import app.episode.rx.NewHeartsSubscription.Data as StageOneState

internal object StageOneSelector : Function1<ApolloResponse<*>, StageOneState> {
    override fun invoke(pair: ApolloResponse<*>): StageOneState {
        return pair.data as StageOneState
    }
}
