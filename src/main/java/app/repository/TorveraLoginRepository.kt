package app.repository

import com.torvera.android.torvera_tv.core.data.model.TorveraLoginUrl

/**
 * AboutAppViewModel's source of the sign-in URL of the account site that
 * the drop-user web page opens.
 */
interface TorveraLoginRepository {
    suspend fun fetchLoginUrl(): TorveraLoginUrl
}
