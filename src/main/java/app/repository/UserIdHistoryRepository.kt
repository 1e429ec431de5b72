/*
 * Keeps a login history of user IDs in a DAO, on the context that the scope provider gives. Each
 * save first prunes entries past fifty, then adds a row unless the same user is the newest entry.
 */
package app.repository

import app.common.CoroutineScopeProvider
import app.history.UserIdHistory
import app.history.UserIdHistoryDao
import app.util.formatDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.withContext

class UserIdHistoryRepository(
    private val userIdHistoryDao: UserIdHistoryDao,
    private val appDispatchers: CoroutineScopeProvider,
) : UserIdHistoryDataSource {
    override suspend fun saveUserIdHistory(userId: Int, firebaseUid: String?) {
        withContext(appDispatchers.getScope()) {
            deleteIfNeeded()

            val lastUserIdHistory = userIdHistoryDao.getAll().firstOrNull()

            // Repeated logins by one user add no rows. For example, if the first row is user 7,
            // saving 7 skips the insert, while saving 8 adds one.
            if (lastUserIdHistory == null || lastUserIdHistory.userId != userId) {
                userIdHistoryDao.insert(
                    UserIdHistory(
                        firebaseUid = firebaseUid,
                        userId = userId,
                        loggedInAt = OffsetDateTime.now().formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", null),
                    )
                )
            }
        }
    }

    override suspend fun loadUserIdHistories(): List<UserIdHistory> {
        return withContext(appDispatchers.getScope()) {
            userIdHistoryDao.getAll()
        }
    }

    suspend fun deleteIfNeeded() {
        // 50件を超えたら、再度古い履歴を削除する
        val userIdHistories = userIdHistoryDao.getAll()
        // The check repeats after each update, so it stops only when getAll returns fifty rows or
        // fewer.
        if (userIdHistories.size > 50) {
            userIdHistoryDao.update(userIdHistories.last())
            deleteIfNeeded()
        }
    }
}
