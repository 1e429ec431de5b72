package com.torvera.android.torvera_tv.core.data.repository

import androidx.lifecycle.LiveData
import com.torvera.android.torvera_tv.core.data.db.specialtalk.CurrentUserRecord
import com.torvera.android.torvera_tv.core.data.model.SpecialTalk
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkCall
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkMe
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The special talk of a live episode: applying for a call with the host (with a comment), cancelling the
 * application, the call pushed to the applicant, and the applications kept on this device.
 */
interface SpecialTalkRepository {
    fun observeSpecialTalkUser(specialTalkId: Int, userId: Int): Observable<SpecialTalkCall>

    fun deleteSpecialTalk(specialTalkId: Int): Completable

    fun getLiveSpecialTalk(specialTalkId: Int): Single<SpecialTalk>

    fun observeApplication(userId: Int): LiveData<CurrentUserRecord>

    fun applySpecialTalk(specialTalkId: Int, comment: String): Single<SpecialTalkMe>

    fun clearOldApplications()
}
