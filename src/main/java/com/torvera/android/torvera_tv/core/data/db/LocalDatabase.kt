/*
 * Declares the main Room database. Room implements each abstract accessor to return the DAO or
 * repository for one table group. The companion holds one Migration per version step from 1 to 13,
 * and each step runs raw SQL that creates or drops a single table. Room chains migrations by their
 * start and end versions, so a database at version 3 opened at 13 runs every step from 3→4 through
 * 12→13 in order. The 4→5 body is reused at 12→13, so both steps give the same
 * special_talk_application table.
 */
package com.torvera.android.torvera_tv.core.data.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import archive.comment.ArchiveCommentRepository
import app.category.db.CategoryTabDao
import app.db.EcBalloonEpisodeDao
import app.playback.EpisodePlaybackListener
import app.live.cafe.LiveCafeOrderDao
import app.db.RecipeBalloonEpisodeDao
import app.db.SpecialClipRepository
import app.history.UserIdHistoryDao
import com.torvera.android.torvera_tv.core.data.db.specialtalk.SpecialTalkApplicationDao

/**
 * Room supplies the concrete subclass; callers reach every table only through these abstract
 * accessors.
 */
abstract class LocalDatabase : RoomDatabase() {
    abstract fun archiveCommentDao(): ArchiveCommentRepository
    abstract fun categoryTabDao(): CategoryTabDao
    abstract fun ecBalloonEpisodeDao(): EcBalloonEpisodeDao
    abstract fun episodePlaybackStateDao(): EpisodePlaybackListener
    abstract fun liveCafeOrderDao(): LiveCafeOrderDao
    abstract fun recipeBalloonEpisodeDao(): RecipeBalloonEpisodeDao
    abstract fun specialClipDao(): SpecialClipRepository
    abstract fun userIdHistoryDao(): UserIdHistoryDao
    abstract fun specialTalkApplicationDao(): SpecialTalkApplicationDao

    companion object {
        /**
         * Adds the playback-state table, with one row per id holding window index, window
         * position, absolute position and total duration. Room checks the columns, types and NOT
         * NULL flags against the entity when the database opens, and a mismatch fails that check.
         */
        val episodePlaybackStatesMigration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS makes this statement a no-op when the table is already present.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `episode_playback_states` (`id` INTEGER NOT NULL, `window_index` INTEGER NOT NULL, `window_position` INTEGER NOT NULL, `absolute_position` INTEGER NOT NULL, `total_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * Removes a table that none of the accessors above reads any more; a database at version 2
         * comes out of this step without it.
         */
        val dropSubscribedEpisodesMigration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE subscribed_episodes")
            }
        }

        /**
         * comment_key is the primary key, so the table holds at most one row per key.
         */
        val archiveCommentMigration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `archive_comment` (`comment_key` TEXT NOT NULL, `posted_at` INTEGER NOT NULL, `elapsed_time` INTEGER NOT NULL, `text` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `message_icon_image_url` TEXT NOT NULL, PRIMARY KEY(`comment_key`))"
                )
            }
        }

        /**
         * The 12→13 step calls this same migrate body, so any change to this SQL also changes what
         * version 13 creates.
         */
        val specialTalkApplicationMigration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `special_talk_application` (`special_talk_id` INTEGER NOT NULL, `me_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_icon_image_url` TEXT NOT NULL, `comment` TEXT NOT NULL, `applied_at` INTEGER NOT NULL, PRIMARY KEY(`special_talk_id`))"
                )
            }
        }

        /**
         * This table and the recipe table in the next step have the same shape: one row per
         * episode_id with a showed_at integer.
         */
        val ecBalloonEpisodeMigration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ec_balloon_episode` (`episode_id` INTEGER NOT NULL, `showed_at` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))"
                )
            }
        }

        val recipeBalloonEpisodeMigration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `recipe_balloon_episode` (`episode_id` INTEGER NOT NULL, `showed_at` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))"
                )
            }
        }

        /**
         * The name order is in backquotes because ORDER is an SQL keyword and would not parse
         * bare.
         */
        val categoryTabsMigration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `category_tabs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * Only id is the primary key; reservation_unique_id has no uniqueness constraint.
         */
        val liveCafeOrdersMigration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `live_cafe_orders` (`id` TEXT NOT NULL, `reservation_unique_id` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * Drops the table created at 4→5, so any rows written before version 10 are gone.
         */
        val dropSpecialTalkApplicationMigration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE `special_talk_application`")
            }
        }

        /**
         * created_at is declared TEXT while is_completed is an INTEGER, so the entity must map the
         * first to a string column.
         */
        val specialClipsMigration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `special_clips` (`special_clip_id` INTEGER NOT NULL, `episode_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`special_clip_id`))"
                )
            }
        }

        /**
         * firebase_uid is the only column in all these migrations without NOT NULL, so it is the
         * only one that can hold null.
         */
        val userIdHistoriesMigration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `user_id_histories` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `firebase_uid` TEXT, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }
    

        /** The special-talk applications are kept on the device again (the table dropped at 9→10). */
        val specialTalkApplicationAgainMigration = object : Migration(12, 13) {
            // Runs the 4→5 SQL again, so the table comes back with its original columns. IF NOT
            // EXISTS leaves a table that is already present untouched.
            override fun migrate(database: SupportSQLiteDatabase) = specialTalkApplicationMigration.migrate(database)
        }
    }
}
