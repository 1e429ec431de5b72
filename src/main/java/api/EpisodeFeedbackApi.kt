/*
 * Declares two Retrofit suspend calls that post form-encoded feedback to one episode: a heart
 * count, and a comment with its posting time string. A non-2xx reply throws HttpException.
 */
package api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface EpisodeFeedbackApi {
    @FormUrlEncoded
    @POST("/v1/episodes/{episode_id}/hearts")
    suspend fun postEpisodeHearts(
        @Path("episode_id") episodeId: Int,
        @Field("count") heartCount: Int
    )

    @FormUrlEncoded
    @POST("/v1/episodes/{episode_id}/comments")
    suspend fun postEpisodeComment(
        @Path("episode_id") episodeId: Int,
        @Field("text") text: String,
        @Field("posted_at") postedAt: String
    )
}
