/*
 * Builds a fresh in-memory LocalDatabase for each test and closes it afterwards. The tests write
 * rows through each DAO and read them back to check replacement, ordering and deletion. The last
 * test instead writes a file-based database at version 1 and opens it through
 * AppModule.localDatabase, so it checks the migrations rather than the in-memory schema.
 */
package com.torvera.android.torvera_tv.core.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.db.EcBalloonEpisode
import app.db.RecipeBalloonEpisode
import app.db.SpecialClip
import app.history.UserIdHistory
import app.live.cafe.LiveCafeOrder
import app.playback.EpisodePlaybackState
import archive.comment.ArchiveComment
import com.torvera.android.torvera_tv.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime

/** The DAOs of the app's LocalDatabase_Impl store rows and read them back. */
@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun balloonsAndCafeOrders() {
        val ec = db.ecBalloonEpisodeDao()
        ec.insert(EcBalloonEpisode(1, 100))
        ec.insert(EcBalloonEpisode(2, 300))
        assertEquals(EcBalloonEpisode(2, 300), ec.getByEpisodeId(2))
        // Of the two rows, only the one whose second value (100) is below 200 is removed.
        ec.deleteOlderThan(200)
        assertNull(ec.getByEpisodeId(1))
        assertEquals(EcBalloonEpisode(2, 300), ec.getByEpisodeId(2))

        val recipe = db.recipeBalloonEpisodeDao()
        recipe.insert(RecipeBalloonEpisode(5, 10))
        assertEquals(RecipeBalloonEpisode(5, 10), recipe.getByEpisodeId(5))
        recipe.clear()
        assertNull(recipe.getByEpisodeId(5))

        db.liveCafeOrderDao().insert(LiveCafeOrder("o1", "r1"))
        assertEquals(LiveCafeOrder("o1", "r1"), db.liveCafeOrderDao().getById("o1"))
    }

    @Test
    fun playbackStatesAndArchiveComments() = runBlocking {
        val playback = db.episodePlaybackStateDao()
        playback.onPlaybackStateChanged(EpisodePlaybackState(9, 1, 2000L, 5000L, 60000L))
        // A second state for episode 9 replaces the first, so the window holds only the later one.
        playback.onPlaybackStateChanged(EpisodePlaybackState(9, 2, 100L, 6000L, 60000L))
        assertEquals(listOf(EpisodePlaybackState(9, 2, 100L, 6000L, 60000L)), playback.getWindowContent(9).first())
        // The test expects seekToWindow to leave no rows for episode 9.
        playback.seekToWindow(9)
        assertEquals(emptyList<EpisodePlaybackState>(), playback.getWindowContent(9).first())

        val late = ArchiveComment("b", 2, 50, "later", 1, "u", "i")
        val early = ArchiveComment("a", 1, 10, "first", 2, "v", "j")
        // Late is inserted before early, yet observeAll must return early first, so its order does
        // not follow insertion.
        db.archiveCommentDao().insertAll(listOf(late, early))
        assertEquals(listOf(early, late), db.archiveCommentDao().observeAll().first())
    }

    @Test
    fun specialClipsAndUserIdHistories() = runBlocking {
        val clips = db.specialClipDao()
        val at = OffsetDateTime.parse("2024-05-01T12:30:00.000+09:00")
        clips.insert(SpecialClip(1, 7, at, false))
        clips.insert(SpecialClip(2, 7, at.plusMinutes(1), false))
        // update rewrites clip 1 in place, with its last field set to true.
        clips.update(SpecialClip(1, 7, at, true))
        assertEquals(SpecialClip(1, 7, at, true), clips.getClip(1))
        // Clip 2, inserted second with the later time, comes first.
        assertEquals(listOf(2, 1), clips.getClipsPage(7).map { it.specialClipId })

        val histories = db.userIdHistoryDao()
        histories.insert(UserIdHistory(userId = 10, firebaseUid = null, loggedInAt = "t1"))
        histories.insert(UserIdHistory(userId = 11, firebaseUid = "f", loggedInAt = "t2"))
        assertEquals(listOf(11, 10), histories.getAll().map { it.userId })
        // After update on the last row of getAll, which is user 10, only user 11 is expected to
        // remain.
        histories.update(histories.getAll().last())
        assertEquals(listOf(11), histories.getAll().map { it.userId })
    }

    @Test
    fun version1DatabaseMigratesToTheCurrentSchema() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Creates the file under the database path name local_database holding only a
        // subscribed_episodes table, so AppModule.localDatabase must open and migrate it.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("local_database").apply { parentFile?.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE subscribed_episodes (id INTEGER NOT NULL PRIMARY KEY)")
            // Setting version stores SQLite's user_version, which Room reads as the schema version
            // to migrate from.
            it.version = 1
        }
        val migrated = AppModule.localDatabase(context)
        runBlocking {
            // Writing and reading back a user id history row shows that the migrated schema has
            // that table.
            migrated.userIdHistoryDao().insert(UserIdHistory(userId = 1, firebaseUid = null, loggedInAt = "t"))
            assertEquals(listOf(1), migrated.userIdHistoryDao().getAll().map { it.userId })
        }
        migrated.close()
    }
}
