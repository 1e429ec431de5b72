/*
 * Suspending storage contract for login history records, which are read back as one whole list.
 */
package app.history

interface UserIdHistoryDao {
    suspend fun insert(history: UserIdHistory)

    suspend fun update(history: UserIdHistory)

    suspend fun getAll(): List<UserIdHistory>
}
