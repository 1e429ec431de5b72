/*
 * Implements SpecialTalkRepository by combining an AppSync subscription, REST calls through
 * QuavoLixService and a local DAO of the current user's applications. Live user updates from the
 * subscription are filtered to non-null payloads. Each update then triggers a fetch of the
 * caller's own record, so its meeting attendee can be merged into a SpecialTalkCall. Applying
 * posts a comment, stores a timestamped CurrentUserRecord on success, and turns certain HTTP error
 * bodies into domain exceptions. Deleting removes the remote entry, treats 404 as done, then
 * deletes the local row; the delete, live-fetch and apply calls subscribe on the IO scheduler.
 */
package com.torvera.android.torvera_tv.core.data.repository

import androidx.lifecycle.LiveData
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.torvera.android.torvera_tv.appsync.SpecialTalkUserObservable
import com.torvera.android.torvera_tv.core.data.api.QuavoLixService
import com.torvera.android.torvera_tv.core.data.api.entities.ApplySpecialTalkBody
import com.torvera.android.torvera_tv.core.data.db.specialtalk.CurrentUserRecord
import com.torvera.android.torvera_tv.core.data.db.specialtalk.SpecialTalkApplicationDao
import com.torvera.android.torvera_tv.core.data.model.SpecialTalk
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkCall
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkMe
import com.torvera.android.torvera_tv.core.data.repository.exception.SpecialTalkAlreadyAppliedException
import com.torvera.android.torvera_tv.core.data.repository.exception.SpecialTalkAlreadyEndedException
import com.torvera.android.torvera_tv.core.data.repository.exception.SpecialTalkInvalidCommentException
import com.torvera.android.torvera_tv.core.data.repository.exception.SpecialTalkNotGMException
import com.torvera.android.torvera_tv.graphql.SpecialTalkUserData
import com.torvera.android.torvera_tv.graphql.SpecialTalkUserResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.util.concurrent.Executors

class SpecialTalkDataRepository(
    private val client: AWSAppSyncClient,
    private val quavoLixService: QuavoLixService,
    private val specialTalkApplicationDao: SpecialTalkApplicationDao,
    private val moshi: Moshi
) : SpecialTalkRepository {

    override fun observeSpecialTalkUser(specialTalkId: Int, userId: Int): Observable<SpecialTalkCall> {
        // The !! below depends on UserPresentFilter having already dropped responses whose
        // onPutSpecialTalkUser is null. flatMapSingle starts one fetch per update and merges the
        // results, so when fetches overlap, calls can be emitted in a different order than the
        // updates arrived.
        return SpecialTalkUserObservable(client, userId)
            .filter(UserPresentFilter.instance)
            .flatMapSingle {
                val data = it.onPutSpecialTalkUser()!!
                quavoLixService.getSpecialTalkMe(specialTalkId)
                    .map(SpecialTalkUserMapper(data))
            }
    }

    override fun deleteSpecialTalk(specialTalkId: Int): Completable {
        // A 404 from the server counts as already deleted, so the local row is still removed. Any
        // other error skips the DAO delete and reaches the subscriber.
        return quavoLixService.deleteSpecialTalkMe(specialTalkId)
            .onErrorResumeNext(IgnoreNotFoundMapper.instance)
            .doOnComplete { specialTalkApplicationDao.delete(specialTalkId) }
            .subscribeOn(Schedulers.io())
    }

    override fun getLiveSpecialTalk(specialTalkId: Int): Single<SpecialTalk> {
        return quavoLixService.getLiveSpecialTalk(specialTalkId)
            .subscribeOn(Schedulers.io())
    }

    override fun observeApplication(userId: Int): LiveData<CurrentUserRecord> {
        return specialTalkApplicationDao.observe(userId)
    }

    override fun applySpecialTalk(specialTalkId: Int, comment: String): Single<SpecialTalkMe> {
        val body = ApplySpecialTalkBody(comment)
        return quavoLixService.postSpecialTalkMe(specialTalkId, body)
            .doOnSuccess {
                specialTalkApplicationDao.insert(
                    CurrentUserRecord(
                        specialTalkId,
                        it.id,
                        it.userId,
                        it.userName,
                        it.userIconImageUrl,
                        it.comment,
                        System.currentTimeMillis()
                    )
                )
            }
            .onErrorResumeNext { throwable: Throwable -> Single.error<SpecialTalkMe>(mapError(throwable)) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only 403 and 422 responses are inspected, by parsing their error body as ErrorEntity and
     * switching on its code. For example, a 422 carrying error_code 42204 becomes
     * SpecialTalkInvalidCommentException. A 422 with an unlisted code, no error body, or any other
     * status returns the original throwable unchanged.
     */
    private fun mapError(throwable: Throwable): Throwable {
        var mapped = throwable
        if (throwable is HttpException) {
            if (throwable.code() == 403 || throwable.code() == 422) {
                // string() consumes the OkHttp response body, so it can be read only once here.
                throwable.response()?.errorBody()?.string()?.let { body ->
                    val entity = moshi.adapter(ErrorEntity::class.java).fromJson(body)
                    if (entity != null) {
                        mapped = when (entity.errorCode) {
                            42204 -> SpecialTalkInvalidCommentException()
                            40303 -> SpecialTalkAlreadyAppliedException()
                            40304 -> SpecialTalkAlreadyEndedException()
                            40305 -> SpecialTalkNotGMException()
                            else -> throwable
                        }
                    }
                }
            }
        }
        return mapped
    }

    /**
     * This call is fire-and-forget: it returns at once and reports neither completion nor failure
     * to the caller.
     */
    override fun clearOldApplications() {
        // The shared IO scheduler keeps the DAO delete off the caller's thread.
        Schedulers.io().scheduleDirect {
            // Applications older than one week (in milliseconds) are removed
            val olderThan = System.currentTimeMillis() - 604800000
            specialTalkApplicationDao.deleteOlderThan(olderThan)
        }
    }

    /**
     * Models the server's error body, of which only error_code is read. Moshi pairs it with the
     * generated SpecialTalkDataRepository_ErrorEntityJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class ErrorEntity(@Json(name = "error_code") val errorCode: Int)

    /**
     * This is the error handler for deleteSpecialTalk. It turns a 404 into normal completion and
     * re-emits every other error. It holds no state, so a single shared instance serves every
     * call.
     */
    private class IgnoreNotFoundMapper<T, R> : Function<Throwable, CompletableSource> {

        companion object {
            val instance = IgnoreNotFoundMapper<Any, Any>()
        }

        override fun apply(t: Throwable): CompletableSource {
            if (t is HttpException && t.code() == 404) {
                return Completable.complete()
            }
            return Completable.error(t)
        }
    }

    /**
     * A new mapper is built for each subscription update with that update's payload, so each
     * fetched SpecialTalkMe is paired with the update that triggered it. Only meetingAttendee
     * comes from the REST response.
     */
    private class SpecialTalkUserMapper(private val data: SpecialTalkUserData) :
        Function<SpecialTalkMe, SpecialTalkCall> {

        override fun apply(specialTalkMe: SpecialTalkMe) =
            SpecialTalkCall(
                data.id(),
                data.userId(),
                data.userName(),
                data.userIconImageUrl(),
                data.comment(),
                specialTalkMe.meetingAttendee
            )
    }

    /**
     * Drops subscription responses without an onPutSpecialTalkUser payload, so the mapping step
     * can dereference it safely.
     */
    private class UserPresentFilter : Predicate<SpecialTalkUserResponse> {

        companion object {
            val instance = UserPresentFilter()
        }

        override fun test(t: SpecialTalkUserResponse) = t.onPutSpecialTalkUser() != null
    }
}
