package com.torvera.android.torvera_tv.core.data.identity

import com.torvera.android.torvera_tv.core.data.identity.entities.AccountMergeEntity
import com.torvera.android.torvera_tv.core.data.identity.entities.AccountMergeSubscriptionEntity
import com.torvera.android.torvera_tv.core.data.identity.entities.AccountMergingsEntity

import f.a.b_2
import f.a.n

import retrofit2.z.a
import retrofit2.z.o

interface IdentityService {

    /**
     * Both calls post to the same path; only the request entity and the declared return type
     * differ.
     */
    @o("/v1/identity/device_id_account_mergings")
    fun mergeAccountsSubscription(@a entity: AccountMergeSubscriptionEntity): b_2

    @o("/v1/identity/device_id_account_mergings")
    fun mergeAccounts(@a entity: AccountMergeEntity): n<AccountMergingsEntity>
}
