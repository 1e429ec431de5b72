package com.torvera.android.torvera_tv.core.data.db;

import app.room.DeeplinkParser;
import app.room.FeatureMap;
import app.room.FeatureUnsupported;
import app.room.SharedResources;
import app.room.db.OpenHelperFactory;
import app.room.sqlite.SupportDatabase;
import app.room.util.DatabaseUtil;
import app.room.util.TableInfo;

import app.balloon.recipe.RecipeBalloonEpisodeDao;
import app.balloon.recipe.RecipeBalloonEpisodeDaoImpl;
import app.live.cafe.LiveCafeOrderDao;
import app.live.cafe.LiveCafeOrderDaoImpl;
import app.balloon.ec.EcBalloonEpisodeDao;
import app.balloon.ec.EcBalloonEpisodeDaoImpl;
import app.playback.EpisodePlaybackListener;
import app.playback.PlaybackStateDaoImpl;
import archive.comment.ArchiveCommentRepository;
import archive.comment.ArchiveCommentDaoImpl;
import app.category.db.CategoryTabDao;
import app.category.db.CategoryTabDeleteAllQuery;
import app.category.db.CategoryTabInsertAdapter;
import app.category.db.CategoryTabRepository;
import app.db.SpecialClipDaoImpl;
import app.db.SpecialClipRepository;
import app.history.UserIdHistoryDao;
import app.history.UserIdHistoryDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO field below is volatile so the unlocked first read in its getter sees a fully built
 * object. The field names do not match the types they hold, so go by the type.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    public volatile RecipeBalloonEpisodeDaoImpl episodePlaybackStateDao;
    public volatile CategoryTabDao userIdHistoryDao;
    public volatile LiveCafeOrderDaoImpl categoryTabDao;
    public volatile SpecialClipDaoImpl liveCafeOrderDao;
    public volatile UserIdHistoryDaoImpl specialClipDao;
    public volatile PlaybackStateDaoImpl recipeBalloonEpisodeDao;
    public volatile ArchiveCommentDaoImpl archiveCommentDao;
    public volatile EcBalloonEpisodeDaoImpl ecBalloonEpisodeDao;

    /**
     * The table names here must list every table created in createAllTables. A table left out here
     * is not tracked for change notifications. Both maps start empty.
     */
    @Override // app.room.FeatureUnsupported
    public final SharedResources createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new SharedResources(this, hashMap, hashMap2, "episode_playback_states", "archive_comment", "ec_balloon_episode", "recipe_balloon_episode", "category_tabs", "live_cafe_orders", "special_clips", "user_id_histories");
    }

    @Override // app.room.FeatureUnsupported
    public final OpenHelperFactory createOpenHelper(DeeplinkParser config) {
        // The first hash string given to FeatureMap must equal the identity_hash written into
        // room_master_table in createAllTables. If a schema edit changes one and not the other,
        // they no longer agree.
        FeatureMap openCallback = new FeatureMap(config, new FeatureMap.Callback(12) {

            @Override // app.room.FeatureMap.Callback
            public final void createAllTables(SupportDatabase db) {
                // Every statement uses IF NOT EXISTS, so running this against a database that
                // already has some of these tables skips those tables instead of failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `episode_playback_states` (`id` INTEGER NOT NULL, `window_index` INTEGER NOT NULL, `window_position` INTEGER NOT NULL, `absolute_position` INTEGER NOT NULL, `total_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `archive_comment` (`comment_key` TEXT NOT NULL, `posted_at` INTEGER NOT NULL, `elapsed_time` INTEGER NOT NULL, `text` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `message_icon_image_url` TEXT NOT NULL, PRIMARY KEY(`comment_key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ec_balloon_episode` (`episode_id` INTEGER NOT NULL, `showed_at` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_balloon_episode` (`episode_id` INTEGER NOT NULL, `showed_at` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_tabs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_cafe_orders` (`id` TEXT NOT NULL, `reservation_unique_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `special_clips` (`special_clip_id` INTEGER NOT NULL, `episode_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`special_clip_id`))");
                // This table is the only one with an AUTOINCREMENT key and the only one with a
                // nullable column, firebase_uid. onValidateSchema expects exactly that.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_id_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `firebase_uid` TEXT, `created_at` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id makes INSERT OR REPLACE keep a single row, so re-running this
                // overwrites the stored hash instead of adding rows.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae9cc519a2304bba2f143194ddbe788e')");
            }

            @Override // app.room.FeatureMap.Callback
            public final void dropAllTables(SupportDatabase db) {
                // Only the eight entity tables are dropped. room_master_table survives, and
                // createAllTables later replaces its hash row.
                db.execSQL("DROP TABLE IF EXISTS `episode_playback_states`");
                db.execSQL("DROP TABLE IF EXISTS `archive_comment`");
                db.execSQL("DROP TABLE IF EXISTS `ec_balloon_episode`");
                db.execSQL("DROP TABLE IF EXISTS `recipe_balloon_episode`");
                db.execSQL("DROP TABLE IF EXISTS `category_tabs`");
                db.execSQL("DROP TABLE IF EXISTS `live_cafe_orders`");
                db.execSQL("DROP TABLE IF EXISTS `special_clips`");
                db.execSQL("DROP TABLE IF EXISTS `user_id_histories`");
                List list = LocalDatabase_Impl.this.callbacks;
                if (list != null) {
                    for (FeatureUnsupported.Listener listener : (List<FeatureUnsupported.Listener>) list) {
                        listener.getClass();
                    }
                }
            }

            @Override // app.room.FeatureMap.Callback
            public final void onCreate(SupportDatabase db) {
                List list = LocalDatabase_Impl.this.callbacks;
                if (list != null) {
                    for (FeatureUnsupported.Listener listener : (List<FeatureUnsupported.Listener>) list) {
                        listener.getClass();
                    }
                }
            }

            @Override // app.room.FeatureMap.Callback
            public final void onOpen(SupportDatabase _db) {
                // The database handle is stored before the invalidation tracker is set up, so the
                // tracker and any later DAO call work on this opened instance.
                LocalDatabase_Impl.this.database = _db;
                LocalDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List list = LocalDatabase_Impl.this.callbacks;
                if (list != null) {
                    for (FeatureUnsupported.Listener listener : (List<FeatureUnsupported.Listener>) list) {
                        listener.getClass();
                    }
                }
            }

            @Override // app.room.FeatureMap.Callback
            public final void onPreMigrate(SupportDatabase db) {
                // Runs before any migration step, so a migration starts without the FTS sync
                // triggers in place.
                DatabaseUtil.dropFtsSyncTriggers(db);
            }

            @Override // app.room.FeatureMap.Callback
            public final FeatureMap.ValidationResult onValidateSchema(SupportDatabase _db) {
                // Each map's initial capacity equals the column count of its table; here that is 5
                // columns.
                HashMap hashMap = new HashMap(5);
                // The first argument is 1 only for the column that is the PRIMARY KEY in the
                // CREATE statement. The final true matches NOT NULL. Any change to a CREATE
                // statement needs the same change here, or validation fails on an upgraded
                // database.
                hashMap.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap.put("window_index", new TableInfo.Column(0, 1, "window_index", "INTEGER", null, true));
                hashMap.put("window_position", new TableInfo.Column(0, 1, "window_position", "INTEGER", null, true));
                hashMap.put("absolute_position", new TableInfo.Column(0, 1, "absolute_position", "INTEGER", null, true));
                hashMap.put("total_duration", new TableInfo.Column(0, 1, "total_duration", "INTEGER", null, true));
                // Both sets stay empty for every table. None of the CREATE statements declares a
                // foreign key or an index.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo episodePlaybackStatesInfo = new TableInfo("episode_playback_states", hashMap, hashSet, hashSet2);
                TableInfo episodePlaybackStatesFound = TableInfo.read(_db, "episode_playback_states");
                if (!episodePlaybackStatesInfo.equals(episodePlaybackStatesFound)) {
                    return new FeatureMap.ValidationResult("episode_playback_states(com.torvera.android.torvera_tv.core.data.db.episodeplaybackstate.EpisodePlaybackState).\n Expected:\n" + episodePlaybackStatesInfo + "\n Found:\n" + episodePlaybackStatesFound, false);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("comment_key", new TableInfo.Column(1, 1, "comment_key", "TEXT", null, true));
                hashMap2.put("posted_at", new TableInfo.Column(0, 1, "posted_at", "INTEGER", null, true));
                hashMap2.put("elapsed_time", new TableInfo.Column(0, 1, "elapsed_time", "INTEGER", null, true));
                hashMap2.put("text", new TableInfo.Column(0, 1, "text", "TEXT", null, true));
                hashMap2.put("user_id", new TableInfo.Column(0, 1, "user_id", "INTEGER", null, true));
                hashMap2.put("user_name", new TableInfo.Column(0, 1, "user_name", "TEXT", null, true));
                hashMap2.put("message_icon_image_url", new TableInfo.Column(0, 1, "message_icon_image_url", "TEXT", null, true));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo archiveCommentInfo = new TableInfo("archive_comment", hashMap2, hashSet3, hashSet4);
                TableInfo archiveCommentFound = TableInfo.read(_db, "archive_comment");
                if (!archiveCommentInfo.equals(archiveCommentFound)) {
                    return new FeatureMap.ValidationResult("archive_comment(com.torvera.android.torvera_tv.core.data.db.archive_comment.ArchiveComment).\n Expected:\n" + archiveCommentInfo + "\n Found:\n" + archiveCommentFound, false);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("episode_id", new TableInfo.Column(1, 1, "episode_id", "INTEGER", null, true));
                hashMap3.put("showed_at", new TableInfo.Column(0, 1, "showed_at", "INTEGER", null, true));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo ecBalloonEpisodeInfo = new TableInfo("ec_balloon_episode", hashMap3, hashSet5, hashSet6);
                TableInfo ecBalloonEpisodeFound = TableInfo.read(_db, "ec_balloon_episode");
                if (!ecBalloonEpisodeInfo.equals(ecBalloonEpisodeFound)) {
                    return new FeatureMap.ValidationResult("ec_balloon_episode(com.torvera.android.torvera_tv.core.data.db.ec_balloon_episode.EcBalloonEpisode).\n Expected:\n" + ecBalloonEpisodeInfo + "\n Found:\n" + ecBalloonEpisodeFound, false);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("episode_id", new TableInfo.Column(1, 1, "episode_id", "INTEGER", null, true));
                hashMap4.put("showed_at", new TableInfo.Column(0, 1, "showed_at", "INTEGER", null, true));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo recipeBalloonEpisodeInfo = new TableInfo("recipe_balloon_episode", hashMap4, hashSet7, hashSet8);
                TableInfo recipeBalloonEpisodeFound = TableInfo.read(_db, "recipe_balloon_episode");
                if (!recipeBalloonEpisodeInfo.equals(recipeBalloonEpisodeFound)) {
                    return new FeatureMap.ValidationResult("recipe_balloon_episode(com.torvera.android.torvera_tv.core.data.db.recipe_balloon_episode.RecipeBalloonEpisode).\n Expected:\n" + recipeBalloonEpisodeInfo + "\n Found:\n" + recipeBalloonEpisodeFound, false);
                }
                HashMap hashMap5 = new HashMap(3);
                hashMap5.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
                hashMap5.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, true));
                hashMap5.put("order", new TableInfo.Column(0, 1, "order", "INTEGER", null, true));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo categoryTabsInfo = new TableInfo("category_tabs", hashMap5, hashSet9, hashSet10);
                TableInfo categoryTabsFound = TableInfo.read(_db, "category_tabs");
                if (!categoryTabsInfo.equals(categoryTabsFound)) {
                    return new FeatureMap.ValidationResult("category_tabs(com.torvera.android.torvera_tv.core.data.db.category_tab.CategoryTab).\n Expected:\n" + categoryTabsInfo + "\n Found:\n" + categoryTabsFound, false);
                }
                HashMap hashMap6 = new HashMap(2);
                hashMap6.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
                hashMap6.put("reservation_unique_id", new TableInfo.Column(0, 1, "reservation_unique_id", "TEXT", null, true));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo liveCafeOrdersInfo = new TableInfo("live_cafe_orders", hashMap6, hashSet11, hashSet12);
                TableInfo liveCafeOrdersFound = TableInfo.read(_db, "live_cafe_orders");
                if (!liveCafeOrdersInfo.equals(liveCafeOrdersFound)) {
                    return new FeatureMap.ValidationResult("live_cafe_orders(com.torvera.android.torvera_tv.core.data.db.live_cafe_order.LiveCafeOrder).\n Expected:\n" + liveCafeOrdersInfo + "\n Found:\n" + liveCafeOrdersFound, false);
                }
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("special_clip_id", new TableInfo.Column(1, 1, "special_clip_id", "INTEGER", null, true));
                hashMap7.put("episode_id", new TableInfo.Column(0, 1, "episode_id", "INTEGER", null, true));
                hashMap7.put("created_at", new TableInfo.Column(0, 1, "created_at", "TEXT", null, true));
                hashMap7.put("is_completed", new TableInfo.Column(0, 1, "is_completed", "INTEGER", null, true));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo specialClipsInfo = new TableInfo("special_clips", hashMap7, hashSet13, hashSet14);
                TableInfo specialClipsFound = TableInfo.read(_db, "special_clips");
                if (!specialClipsInfo.equals(specialClipsFound)) {
                    return new FeatureMap.ValidationResult("special_clips(com.torvera.android.torvera_tv.core.data.db.special_clip.SpecialClip).\n Expected:\n" + specialClipsInfo + "\n Found:\n" + specialClipsFound, false);
                }
                HashMap hashMap8 = new HashMap(4);
                hashMap8.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap8.put("user_id", new TableInfo.Column(0, 1, "user_id", "INTEGER", null, true));
                // The final false matches firebase_uid being the one column created without NOT
                // NULL.
                hashMap8.put("firebase_uid", new TableInfo.Column(0, 1, "firebase_uid", "TEXT", null, false));
                hashMap8.put("created_at", new TableInfo.Column(0, 1, "created_at", "TEXT", null, true));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo userIdHistoriesInfo = new TableInfo("user_id_histories", hashMap8, hashSet15, hashSet16);
                TableInfo userIdHistoriesFound = TableInfo.read(_db, "user_id_histories");
                // The check is reversed for the last table: a match returns success, and a
                // mismatch falls through to the failure result.
                if (userIdHistoriesInfo.equals(userIdHistoriesFound)) {
                    return new FeatureMap.ValidationResult(null, true);
                }
                return new FeatureMap.ValidationResult("user_id_histories(com.torvera.android.torvera_tv.core.data.db.user_id_history.UserIdHistory).\n Expected:\n" + userIdHistoriesInfo + "\n Found:\n" + userIdHistoriesFound, false);
            }
        }, "ae9cc519a2304bba2f143194ddbe788e", "6fee5e277c8e9062285605d64241dddf");
        // checkNotNullParameter throws at once if the config carries no context, before any helper
        // is created.
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        OpenHelperFactory.Configuration configuration = new OpenHelperFactory.Configuration(context, config.name, openCallback);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Always an empty list, so no automatic migrations are registered for this database.
     */
    @Override // app.room.FeatureUnsupported
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override // app.room.FeatureUnsupported
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // app.room.FeatureUnsupported
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(EpisodePlaybackListener.class, Collections.emptyList());
        hashMap.put(ArchiveCommentRepository.class, Collections.emptyList());
        hashMap.put(EcBalloonEpisodeDao.class, Collections.emptyList());
        hashMap.put(RecipeBalloonEpisodeDao.class, Collections.emptyList());
        hashMap.put(CategoryTabRepository.class, Collections.emptyList());
        hashMap.put(LiveCafeOrderDao.class, Collections.emptyList());
        hashMap.put(SpecialClipRepository.class, Collections.emptyList());
        hashMap.put(UserIdHistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Lazily creates one ArchiveCommentDaoImpl, stored in the archiveCommentDao field. The
     * unlocked check serves later calls without locking. The check is repeated under the lock so
     * two threads racing on the first call still share one instance.
     */
    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final ArchiveCommentRepository episodePlaybackStateDao() {
        ArchiveCommentDaoImpl dao;
        if (this.archiveCommentDao != null) {
            return this.archiveCommentDao;
        }
        synchronized (this) {
            if (this.archiveCommentDao == null) {
                this.archiveCommentDao = new ArchiveCommentDaoImpl(this);
            }
            dao = this.archiveCommentDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final CategoryTabRepository archiveCommentDao() {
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
                // The field is assigned only after the adapters are built, so an unlocked reader
                // never sees a non-null value before construction has finished.
                this.userIdHistoryDao = created;
            }
            dao = this.userIdHistoryDao;
        }
        return dao;
    }

    @Override // com.torvera.android.torvera_tv.core.data.db.LocalDatabase
    public final EcBalloonEpisodeDao specialTalkApplicationDao() {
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
    public final EpisodePlaybackListener ecBalloonEpisodeDao() {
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
    public final LiveCafeOrderDao recipeBalloonEpisodeDao() {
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
    public final RecipeBalloonEpisodeDao categoryTabDao() {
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
    public final SpecialClipRepository liveCafeOrderDao() {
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
}
