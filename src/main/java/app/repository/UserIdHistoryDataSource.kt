/*
 * Saves and loads the history of user IDs that have logged in.
 */
package app.repository

import app.history.UserIdHistory

interface UserIdHistoryDataSource {
    suspend fun saveUserIdHistory(userId: Int, firebaseUid: String?)
    suspend fun loadUserIdHistories(): List<UserIdHistory>
}
