/*
 * Provides the Room database implementation that creates, checks and opens a nine-table SQLite
 * schema and hands out DAOs that are built lazily. createOpenHelper connects a RoomOpenHelper
 * delegate to the database. That delegate creates or drops the tables and checks each live table
 * against an expected TableInfo. On open, it stores the connection and starts the invalidation
 * tracker, which watches the same nine tables. Each DAO getter builds its implementation at most
 * once against this database and caches it in a volatile field. clearAllTables deletes every row
 * in one transaction, then checkpoints the write-ahead log and runs VACUUM.
 */
package com.torvera.android.torvera_tv.core.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.db.RecipeBalloonEpisodeDao;
import app.db.RecipeBalloonEpisodeDaoImpl;
import app.live.cafe.LiveCafeOrderDao;
import app.live.cafe.LiveCafeOrderDaoImpl;
import app.db.EcBalloonEpisodeDao;
import app.db.EcBalloonEpisodeDaoImpl;
import app.playback.EpisodePlaybackListener;
import app.playback.PlaybackStateDaoImpl;
import archive.comment.ArchiveCommentRepository;
import archive.comment.ArchiveCommentDaoImpl;
import app.category.db.CategoryTabDao;
import app.category.db.CategoryTabDeleteAllQuery;
import app.category.db.CategoryTabInsertAdapter;
import app.db.SpecialClipDaoImpl;
import app.db.SpecialClipRepository;
import app.history.UserIdHistoryDao;
import app.history.UserIdHistoryDaoImpl;
import com.torvera.android.torvera_tv.core.data.db.specialtalk.SpecialTalkApplicationDao;
import com.torvera.android.torvera_tv.core.data.db.specialtalk.SpecialTalkApplicationDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All lazy DAO creation below locks on this same instance. While one DAO is being built, a caller
 * asking for any other DAO that is not yet cached waits.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Caches the RecipeBalloonEpisodeDaoImpl returned by recipeBalloonEpisodeDao() and stays null
     * until the first call. It is volatile so that the unlocked first check in that getter sees a
     * fully built instance.
     */
    public volatile RecipeBalloonEpisodeDaoImpl episodePlaybackStateDao;
    /**
     * Caches the CategoryTabDao returned by categoryTabDao() and stays null until the first call.
     */
    public volatile CategoryTabDao userIdHistoryDao;
    /**
     * Caches the LiveCafeOrderDaoImpl returned by liveCafeOrderDao() and stays null until the
     * first call.
     */
    public volatile LiveCafeOrderDaoImpl categoryTabDao;
    /**
     * Caches the SpecialClipDaoImpl returned by specialClipDao() and stays null until the first
     * call.
     */
    public volatile SpecialClipDaoImpl liveCafeOrderDao;
    /**
     * Caches the UserIdHistoryDaoImpl returned by userIdHistoryDao() and stays null until the
     * first call.
     */
    public volatile UserIdHistoryDaoImpl specialClipDao;
    /**
     * Caches the PlaybackStateDaoImpl returned by episodePlaybackStateDao() and stays null until
     * the first call.
     */
    public volatile PlaybackStateDaoImpl recipeBalloonEpisodeDao;
    /**
     * Caches the ArchiveCommentDaoImpl returned by archiveCommentDao() and stays null until the
     * first call.
     */
    public volatile ArchiveCommentDaoImpl archiveCommentDao;
    /**
     * Caches the EcBalloonEpisodeDaoImpl returned by ecBalloonEpisodeDao() and stays null until
     * the first call.
     */
    public volatile EcBalloonEpisodeDaoImpl ecBalloonEpisodeDao;

    /**
     * Lists the nine tables that the tracker can report changes for. A table missing from this
     * list would never notify observers, even when DAOs write to it.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The shadow-table map is empty, so no table here is backed by a hidden FTS content table.
        HashMap hashMap = new HashMap(0);
        // The view map is empty because the schema declares no views that would need resolving to
        // underlying tables.
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "episode_playback_states", "archive_comment", "ec_balloon_episode", "recipe_balloon_episode", "category_tabs", "live_cafe_orders", "special_clips", "user_id_histories", "special_talk_application");
    }

    /**
     * Builds the open helper that Room uses for its connections. The helper runs the delegate's
     * create, migrate, validate and open steps against the database named in config.
     */
    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash string given to RoomOpenHelper must equal the identity_hash written into
        // room_master_table in createAllTables. If a schema edit changes one and not the other,
        // they no longer agree.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {

            // Runs for a fresh file and after dropAllTables. Because of IF NOT EXISTS, each
            // statement does nothing if its table is already present.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Every table keys on one column, and that column has primary key position 1 in
                // the matching TableInfo.Column in onValidateSchema. Changing a key means changing
                // both places.
                db.execSQL("CREATE TABLE IF NOT EXISTS `episode_playback_states` (`id` INTEGER NOT NULL, `window_index` INTEGER NOT NULL, `window_position` INTEGER NOT NULL, `absolute_position` INTEGER NOT NULL, `total_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `archive_comment` (`comment_key` TEXT NOT NULL, `posted_at` INTEGER NOT NULL, `elapsed_time` INTEGER NOT NULL, `text` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `message_icon_image_url` TEXT NOT NULL, PRIMARY KEY(`comment_key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ec_balloon_episode` (`episode_id` INTEGER NOT NULL, `showed_at` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_balloon_episode` (`episode_id` INTEGER NOT NULL, `showed_at` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_tabs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_cafe_orders` (`id` TEXT NOT NULL, `reservation_unique_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `special_clips` (`special_clip_id` INTEGER NOT NULL, `episode_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`special_clip_id`))");
                // This is the only table with an AUTOINCREMENT key. firebase_uid is the only
                // column in the schema that allows NULL, and validation expects it with the
                // not-null flag set to false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_id_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `firebase_uid` TEXT, `created_at` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `special_talk_application` (`special_talk_id` INTEGER NOT NULL, `me_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_icon_image_url` TEXT NOT NULL, `comment` TEXT NOT NULL, `applied_at` INTEGER NOT NULL, PRIMARY KEY(`special_talk_id`))");
                // INSERT OR REPLACE on the fixed id keeps a single row, which is overwritten
                // whenever the tables are created. RoomOpenHelper reads the hash back from this
                // row on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae9cc519a2304bba2f143194ddbe788e')");
            }

            // Drops the nine entity tables but leaves room_master_table. createAllTables later
            // replaces that table's row.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `episode_playback_states`");
                db.execSQL("DROP TABLE IF EXISTS `archive_comment`");
                db.execSQL("DROP TABLE IF EXISTS `ec_balloon_episode`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_balloon_episode`");
                db.execSQL("DROP TABLE IF EXISTS `category_tabs`");
                db.execSQL("DROP TABLE IF EXISTS `live_cafe_orders`");
                db.execSQL("DROP TABLE IF EXISTS `special_clips`");
                db.execSQL("DROP TABLE IF EXISTS `user_id_histories`");
                db.execSQL("DROP TABLE IF EXISTS `special_talk_application`");
                // Each registered callback only has getClass() called on it, so none of its
                // methods runs here. A null list skips the loop entirely.
                List list = LocalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback listener : (List<RoomDatabase.Callback>) list) {
                        listener.getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables on a new file. As in dropAllTables, the callbacks are
                // only touched and never invoked.
                List list = LocalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback listener : (List<RoomDatabase.Callback>) list) {
                        listener.getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so that the invalidation tracker can be initialised on
                // this same connection. From then on, the tracker records changes to the nine
                // listed tables.
                LocalDatabase_Impl.this.mDatabase = _db;
                LocalDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List list = LocalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback listener : (List<RoomDatabase.Callback>) list) {
                        listener.getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration runs, so that migration
                // steps do not act on tables while those triggers are still attached.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the tables in the same order as createAllTables and returns at the first one
            // whose real shape differs from the expected one. RoomOpenHelper turns a false result
            // into an exception that carries the Expected and Found text.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap hashMap = new HashMap(5);
                // The Column arguments are name, SQL type, not-null flag, primary key position (1
                // for the key, 0 otherwise), default value (none) and created-from marker 1.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("window_index", new TableInfo.Column("window_index", "INTEGER", true, 0, null, 1));
                hashMap.put("window_position", new TableInfo.Column("window_position", "INTEGER", true, 0, null, 1));
                hashMap.put("absolute_position", new TableInfo.Column("absolute_position", "INTEGER", true, 0, null, 1));
                hashMap.put("total_duration", new TableInfo.Column("total_duration", "INTEGER", true, 0, null, 1));
                // These are the empty sets of foreign keys and indices. If the real table gains a
                // foreign key or an index, equals fails.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo episodePlaybackStatesInfo = new TableInfo("episode_playback_states", hashMap, hashSet, hashSet2);
                // If the table does not exist, read returns an empty column map, so the comparison
                // fails rather than throwing.
                TableInfo episodePlaybackStatesFound = TableInfo.read(_db, "episode_playback_states");
                if (!episodePlaybackStatesInfo.equals(episodePlaybackStatesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "episode_playback_states(com.torvera.android.torvera_tv.core.data.db.episodeplaybackstate.EpisodePlaybackState).\n Expected:\n" + episodePlaybackStatesInfo + "\n Found:\n" + episodePlaybackStatesFound);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("comment_key", new TableInfo.Column("comment_key", "TEXT", true, 1, null, 1));
                hashMap2.put("posted_at", new TableInfo.Column("posted_at", "INTEGER", true, 0, null, 1));
                hashMap2.put("elapsed_time", new TableInfo.Column("elapsed_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                hashMap2.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                hashMap2.put("message_icon_image_url", new TableInfo.Column("message_icon_image_url", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo archiveCommentInfo = new TableInfo("archive_comment", hashMap2, hashSet3, hashSet4);
                TableInfo archiveCommentFound = TableInfo.read(_db, "archive_comment");
                if (!archiveCommentInfo.equals(archiveCommentFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "archive_comment(com.torvera.android.torvera_tv.core.data.db.archive_comment.ArchiveComment).\n Expected:\n" + archiveCommentInfo + "\n Found:\n" + archiveCommentFound);
                }
                // ec_balloon_episode and recipe_balloon_episode have the same two-column shape.
                // Each is still read and compared under its own table name.
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("episode_id", new TableInfo.Column("episode_id", "INTEGER", true, 1, null, 1));
                hashMap3.put("showed_at", new TableInfo.Column("showed_at", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo ecBalloonEpisodeInfo = new TableInfo("ec_balloon_episode", hashMap3, hashSet5, hashSet6);
                TableInfo ecBalloonEpisodeFound = TableInfo.read(_db, "ec_balloon_episode");
                if (!ecBalloonEpisodeInfo.equals(ecBalloonEpisodeFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "ec_balloon_episode(com.torvera.android.torvera_tv.core.data.db.ec_balloon_episode.EcBalloonEpisode).\n Expected:\n" + ecBalloonEpisodeInfo + "\n Found:\n" + ecBalloonEpisodeFound);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("episode_id", new TableInfo.Column("episode_id", "INTEGER", true, 1, null, 1));
                hashMap4.put("showed_at", new TableInfo.Column("showed_at", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo recipeBalloonEpisodeInfo = new TableInfo("recipe_balloon_episode", hashMap4, hashSet7, hashSet8);
                TableInfo recipeBalloonEpisodeFound = TableInfo.read(_db, "recipe_balloon_episode");
                if (!recipeBalloonEpisodeInfo.equals(recipeBalloonEpisodeFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_balloon_episode(com.torvera.android.torvera_tv.core.data.db.recipe_balloon_episode.RecipeBalloonEpisode).\n Expected:\n" + recipeBalloonEpisodeInfo + "\n Found:\n" + recipeBalloonEpisodeFound);
                }
                HashMap hashMap5 = new HashMap(3);
                // category_tabs keys on a TEXT id. Its order column is quoted in the SQL because
                // ORDER is a keyword, but TableInfo holds the bare name.
                hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap5.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo categoryTabsInfo = new TableInfo("category_tabs", hashMap5, hashSet9, hashSet10);
                TableInfo categoryTabsFound = TableInfo.read(_db, "category_tabs");
                if (!categoryTabsInfo.equals(categoryTabsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "category_tabs(com.torvera.android.torvera_tv.core.data.db.category_tab.CategoryTab).\n Expected:\n" + categoryTabsInfo + "\n Found:\n" + categoryTabsFound);
                }
                HashMap hashMap6 = new HashMap(2);
                hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap6.put("reservation_unique_id", new TableInfo.Column("reservation_unique_id", "TEXT", true, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo liveCafeOrdersInfo = new TableInfo("live_cafe_orders", hashMap6, hashSet11, hashSet12);
                TableInfo liveCafeOrdersFound = TableInfo.read(_db, "live_cafe_orders");
                if (!liveCafeOrdersInfo.equals(liveCafeOrdersFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "live_cafe_orders(com.torvera.android.torvera_tv.core.data.db.live_cafe_order.LiveCafeOrder).\n Expected:\n" + liveCafeOrdersInfo + "\n Found:\n" + liveCafeOrdersFound);
                }
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("special_clip_id", new TableInfo.Column("special_clip_id", "INTEGER", true, 1, null, 1));
                hashMap7.put("episode_id", new TableInfo.Column("episode_id", "INTEGER", true, 0, null, 1));
                hashMap7.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                hashMap7.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo specialClipsInfo = new TableInfo("special_clips", hashMap7, hashSet13, hashSet14);
                TableInfo specialClipsFound = TableInfo.read(_db, "special_clips");
                if (!specialClipsInfo.equals(specialClipsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "special_clips(com.torvera.android.torvera_tv.core.data.db.special_clip.SpecialClip).\n Expected:\n" + specialClipsInfo + "\n Found:\n" + specialClipsFound);
                }
                HashMap hashMap8 = new HashMap(4);
                // TableInfo does not record AUTOINCREMENT, so for id only the type, nullability
                // and key position are compared.
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                // If the real firebase_uid column is NOT NULL, this check fails, because the
                // expected not-null flag is false.
                hashMap8.put("firebase_uid", new TableInfo.Column("firebase_uid", "TEXT", false, 0, null, 1));
                hashMap8.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo userIdHistoriesInfo = new TableInfo("user_id_histories", hashMap8, hashSet15, hashSet16);
                TableInfo userIdHistoriesFound = TableInfo.read(_db, "user_id_histories");
                if (!userIdHistoriesInfo.equals(userIdHistoriesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_id_histories(com.torvera.android.torvera_tv.core.data.db.user_id_history.UserIdHistory).\n Expected:\n" + userIdHistoriesInfo + "\n Found:\n" + userIdHistoriesFound);
                }
                HashMap hashMap9 = new HashMap(7);
                hashMap9.put("special_talk_id", new TableInfo.Column("special_talk_id", "INTEGER", true, 1, null, 1));
                hashMap9.put("me_id", new TableInfo.Column("me_id", "INTEGER", true, 0, null, 1));
                hashMap9.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                hashMap9.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                hashMap9.put("user_icon_image_url", new TableInfo.Column("user_icon_image_url", "TEXT", true, 0, null, 1));
                hashMap9.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
                hashMap9.put("applied_at", new TableInfo.Column("applied_at", "INTEGER", true, 0, null, 1));
                TableInfo specialTalkApplicationInfo = new TableInfo("special_talk_application", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo specialTalkApplicationFound = TableInfo.read(_db, "special_talk_application");
                // This is the last table, so reaching a match here means all nine matched. The
                // check is inverted so that success is returned only from this branch.
                if (specialTalkApplicationInfo.equals(specialTalkApplicationFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "special_talk_application(com.torvera.android.torvera_tv.core.data.db.specialtalk.CurrentUserRecord).\n Expected:\n" + specialTalkApplicationInfo + "\n Found:\n" + specialTalkApplicationFound);
            }
        }, "ae9cc519a2304bba2f143194ddbe788e", "6fee5e277c8e9062285605d64241dddf");
        Context context = config.context;
        // Throws NullPointerException when config carries no context, before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags set useNoBackupDirectory and allowDataLossOnRecovery. The callback
        // passed in is the RoomOpenHelper built above.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openCallback, false, false);
        // The factory supplied in config builds the helper. The file is not opened here; it opens
        // when a readable or writable database is first requested.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Empties every table in one transaction; the schema and room_master_table stay.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, because
        // the deletes and VACUUM can take a long time.
        super.assertNotMainThread();
        // Getting the writable database opens the file if needed, so the delegate's create or
        // validation runs before any row is deleted.
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Using super.beginTransaction instead of the raw connection lets the invalidation
            // tracker pick up these deletes and notify observers after commit.
            super.beginTransaction();
            // The expected schema has no foreign keys, so the order of these deletes has no effect
            // on the result.
            db.execSQL("DELETE FROM `episode_playback_states`");
            db.execSQL("DELETE FROM `archive_comment`");
            db.execSQL("DELETE FROM `ec_balloon_episode`");
            db.execSQL("DELETE FROM `recipe_balloon_episode`");
            db.execSQL("DELETE FROM `category_tabs`");
            db.execSQL("DELETE FROM `live_cafe_orders`");
            db.execSQL("DELETE FROM `special_clips`");
            db.execSQL("DELETE FROM `user_id_histories`");
            db.execSQL("DELETE FROM `special_talk_application`");
            // This step is skipped if any DELETE throws. endTransaction then rolls every table
            // back to its earlier rows, and the exception still propagates after the cleanup
            // below.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after either commit or rollback. A FULL checkpoint copies the write-ahead log
            // back into the main file before VACUUM rebuilds it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open on this connection, for example when clearAllTables is called from
            // within another transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No auto migrations are declared. The spec map is ignored, and a new empty list is returned
     * on each call.
     */
    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    /**
     * Empty, matching the lack of auto migrations, so the builder does not have to supply any
     * AutoMigrationSpec instance.
     */
    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type that the getters return to the type converters it needs. Every list
        // is empty, so the builder does not have to provide any converter.
        HashMap hashMap = new HashMap();
        // The keys are the getters' declared return types, not the Impl classes. For example,
        // episodePlaybackStateDao returns EpisodePlaybackListener, so that type is the key.
        hashMap.put(EpisodePlaybackListener.class, Collections.emptyList());
        hashMap.put(ArchiveCommentRepository.class, Collections.emptyList());
        hashMap.put(EcBalloonEpisodeDao.class, Collections.emptyList());
        hashMap.put(RecipeBalloonEpisodeDao.class, Collections.emptyList());
        hashMap.put(CategoryTabDao.class, Collections.emptyList());
        hashMap.put(LiveCafeOrderDao.class, Collections.emptyList());
        hashMap.put(SpecialClipRepository.class, Collections.emptyList());
        hashMap.put(UserIdHistoryDao.class, Collections.emptyList());
        hashMap.put(SpecialTalkApplicationDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final ArchiveCommentRepository archiveCommentDao() {
        ArchiveCommentDaoImpl dao;
        if (this.archiveCommentDao != null) {
            return this.archiveCommentDao;
        }
        synchronized (this) {
            if (this.archiveCommentDao == null) {
                this.archiveCommentDao = new ArchiveCommentDaoImpl(this);
            }
            // Copies the field into a local while still holding the lock and returns that local,
            // so no further volatile read is needed.
            dao = this.archiveCommentDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final CategoryTabDao categoryTabDao() {
        CategoryTabDao dao;
        if (this.userIdHistoryDao != null) {
            return this.userIdHistoryDao;
        }
        synchronized (this) {
            if (this.userIdHistoryDao == null) {
                CategoryTabDao created = new CategoryTabDao();
                // the adapters are built against this database but not kept
                new CategoryTabInsertAdapter(this);
                new CategoryTabDeleteAllQuery(this);
                // The field is assigned only after both adapter constructors return. If either
                // throws, the field stays null and the next call tries again.
                this.userIdHistoryDao = created;
            }
            dao = this.userIdHistoryDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final EcBalloonEpisodeDao ecBalloonEpisodeDao() {
        EcBalloonEpisodeDaoImpl dao;
        if (this.ecBalloonEpisodeDao != null) {
            return this.ecBalloonEpisodeDao;
        }
        synchronized (this) {
            if (this.ecBalloonEpisodeDao == null) {
                this.ecBalloonEpisodeDao = new EcBalloonEpisodeDaoImpl(this);
            }
            dao = this.ecBalloonEpisodeDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final EpisodePlaybackListener episodePlaybackStateDao() {
        PlaybackStateDaoImpl dao;
        if (this.recipeBalloonEpisodeDao != null) {
            return this.recipeBalloonEpisodeDao;
        }
        synchronized (this) {
            if (this.recipeBalloonEpisodeDao == null) {
                this.recipeBalloonEpisodeDao = new PlaybackStateDaoImpl(this);
            }
            dao = this.recipeBalloonEpisodeDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final LiveCafeOrderDao liveCafeOrderDao() {
        LiveCafeOrderDaoImpl dao;
        if (this.categoryTabDao != null) {
            return this.categoryTabDao;
        }
        synchronized (this) {
            if (this.categoryTabDao == null) {
                this.categoryTabDao = new LiveCafeOrderDaoImpl(this);
            }
            dao = this.categoryTabDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final RecipeBalloonEpisodeDao recipeBalloonEpisodeDao() {
        RecipeBalloonEpisodeDaoImpl dao;
        if (this.episodePlaybackStateDao != null) {
            return this.episodePlaybackStateDao;
        }
        synchronized (this) {
            if (this.episodePlaybackStateDao == null) {
                this.episodePlaybackStateDao = new RecipeBalloonEpisodeDaoImpl(this);
            }
            dao = this.episodePlaybackStateDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final SpecialClipRepository specialClipDao() {
        SpecialClipDaoImpl dao;
        if (this.liveCafeOrderDao != null) {
            return this.liveCafeOrderDao;
        }
        synchronized (this) {
            if (this.liveCafeOrderDao == null) {
                this.liveCafeOrderDao = new SpecialClipDaoImpl(this);
            }
            dao = this.liveCafeOrderDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final UserIdHistoryDao userIdHistoryDao() {
        UserIdHistoryDaoImpl dao;
        if (this.specialClipDao != null) {
            return this.specialClipDao;
        }
        synchronized (this) {
            if (this.specialClipDao == null) {
                this.specialClipDao = new UserIdHistoryDaoImpl(this);
            }
            dao = this.specialClipDao;
        }
        return dao;
    }

    /**
     * Caches the SpecialTalkApplicationDaoImpl. The only write happens inside the synchronized
     * getter below.
     */
    public volatile SpecialTalkApplicationDao specialTalkApplicationDao;

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final synchronized SpecialTalkApplicationDao specialTalkApplicationDao() {
        if (this.specialTalkApplicationDao == null) {
            this.specialTalkApplicationDao = new SpecialTalkApplicationDaoImpl(this);
        }
        return this.specialTalkApplicationDao;
    }
}
