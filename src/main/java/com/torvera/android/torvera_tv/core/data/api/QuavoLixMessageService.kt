/*
 * Declares two form-encoded POSTs for one episode. The first sends a comment's text with its
 * posting time, and the second sends a heart count. Each returns a Completable, so only success or
 * failure is reported.
 */
package com.torvera.android.torvera_tv.core.data.api

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface QuavoLixMessageService {
    @FormUrlEncoded
    @POST("/v1/episodes/{episode_id}/comments")
    fun postLiveComment(
        @Path("episode_id") episodeID: Int,
        @Field("text") text: String,
        @Field("posted_at") postedAt: String
    ): Completable

    @FormUrlEncoded
    @POST("/v1/episodes/{episode_id}/hearts")
    fun postLiveHeart(
        @Path("episode_id") episodeID: Int,
        @Field("count") count: Int
    ): Completable
}
