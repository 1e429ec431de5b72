/*
 * Each write runs raw SQL in its own Room transaction, and observe reads through Room's
 * invalidation tracker. When a transaction commits, Room refreshes the tracker, so the LiveData
 * from observe re-runs its query after any insert or delete on special_talk_application while it
 * is observed.
 */
package com.torvera.android.torvera_tv.core.data.db.specialtalk

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase

/** DAO of special_talk_application. */
interface SpecialTalkApplicationDao {
    /**
     * INSERT OR REPLACE: a record colliding with an existing key replaces that row instead of
     * failing.
     */
    fun insert(record: CurrentUserRecord)

    fun delete(specialTalkId: Int)

    /** The application for the special talk [specialTalkId] (its key), or null; follows the table. */
    fun observe(specialTalkId: Int): LiveData<CurrentUserRecord>

    /** Removes the applications made before the given time (epoch milliseconds). */
    fun deleteOlderThan(time: Long)
}

/** Room implementation of [SpecialTalkApplicationDao] over the special_talk_application table. */
class SpecialTalkApplicationDaoImpl(private val database: RoomDatabase) : SpecialTalkApplicationDao {
    private fun write(sql: String, vararg args: Any) {
        // Going through Room's transaction is what lets the invalidation tracker see the change;
        // the vararg reaches execSQL as its bind array.
        database.runInTransaction { database.openHelper.writableDatabase.execSQL(sql, args) }
    }

    override fun insert(record: CurrentUserRecord) = with(record) {
        write("INSERT OR REPLACE INTO `special_talk_application` (`special_talk_id`,`me_id`,`user_id`,`user_name`,`user_icon_image_url`,`comment`,`applied_at`) VALUES (?,?,?,?,?,?,?)",
            specialTalkId, meId, userId, userName, userIconImageUrl, comment, appliedAt)
    }

    override fun delete(specialTalkId: Int) = write("DELETE FROM special_talk_application WHERE special_talk_id = ?", specialTalkId)

    /**
     * Strictly before: with time 1000, a row applied at 999 is removed and one at 1000 stays.
     */
    override fun deleteOlderThan(time: Long) = write("DELETE FROM special_talk_application WHERE applied_at < ?", time)

    override fun observe(specialTalkId: Int): LiveData<CurrentUserRecord> =
        database.invalidationTracker.createLiveData(arrayOf("special_talk_application"), false) {
            database.query("SELECT * FROM special_talk_application WHERE special_talk_id = ?", arrayOf(specialTalkId)).use { c ->
                if (c.moveToFirst()) record(c) else null
            }
        }

    /**
     * Columns are looked up by name, so the order of SELECT * does not matter; a missing column
     * throws.
     */
    private fun record(c: Cursor) = CurrentUserRecord(
        c.getInt(c.getColumnIndexOrThrow("special_talk_id")), c.getInt(c.getColumnIndexOrThrow("me_id")),
        c.getInt(c.getColumnIndexOrThrow("user_id")), c.getString(c.getColumnIndexOrThrow("user_name")),
        c.getString(c.getColumnIndexOrThrow("user_icon_image_url")), c.getString(c.getColumnIndexOrThrow("comment")),
        c.getLong(c.getColumnIndexOrThrow("applied_at"))
    )
}
