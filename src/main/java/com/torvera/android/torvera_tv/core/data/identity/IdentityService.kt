/*
 * Declares a Retrofit interface with two methods that both POST a body to the same identity
 * merging path: one ignores the response body and completes, the other parses it as
 * AccountMergingsEntity, both through RxJava types.
 */
package com.torvera.android.torvera_tv.core.data.identity

import com.torvera.android.torvera_tv.core.data.identity.entities.AccountMergeEntity
import com.torvera.android.torvera_tv.core.data.identity.entities.AccountMergeSubscriptionEntity
import com.torvera.android.torvera_tv.core.data.identity.entities.AccountMergingsEntity

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface IdentityService {

    @POST("/v1/identity/device_id_account_mergings")
    fun mergeAccountsSubscription(@Body entity: AccountMergeSubscriptionEntity): Completable

    @POST("/v1/identity/device_id_account_mergings")
    fun mergeAccounts(@Body entity: AccountMergeEntity): Observable<AccountMergingsEntity>
}
