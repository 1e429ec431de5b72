/*
 * Keeps the record of episodes whose recipe balloon was shown in the recipe_balloon_episode table
 * through Room. The constructor prepares an insert adapter and a delete-all statement once, and
 * lookups build a pooled query per call. Every method blocks the calling thread, first checks that
 * it is not inside a suspending transaction, and runs each write in a transaction.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of RecipeBalloonEpisodeDao over the recipe_balloon_episode table.
 */
public final class RecipeBalloonEpisodeDaoImpl implements RecipeBalloonEpisodeDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RecipeBalloonEpisode> insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public RecipeBalloonEpisodeDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<RecipeBalloonEpisode>(database) {
            @Override
            public String createQuery() {
                // A constraint conflict replaces the old row instead of throwing, so insert can be
                // repeated without an error path.
                return "INSERT OR REPLACE INTO `recipe_balloon_episode` (`episode_id`,`showed_at`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecipeBalloonEpisode entity) {
                statement.bindLong(1, entity.getEpisodeId());
                // The binding order must match the column list: episode_id first, then showed_at.
                statement.bindLong(2, entity.getShowedAt());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM recipe_balloon_episode";
            }
        };
    }

    @Override
    public RecipeBalloonEpisode getByEpisodeId(final int episodeId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe_balloon_episode WHERE episode_id = ?", 1);
        statement.bindLong(1, episodeId);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int episodeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "episode_id");
            final int showedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showed_at");
            // An empty result returns null; if several rows match, only the first becomes a
            // RecipeBalloonEpisode.
            if (cursor.moveToFirst()) {
                return new RecipeBalloonEpisode(cursor.getInt(episodeIdColumn), cursor.getLong(showedAtColumn));
            }
            return null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(final RecipeBalloonEpisode episode) {
        database.assertNotSuspendingTransaction();
        // If the adapter throws, the transaction ends without being marked successful and the
        // insert is rolled back.
        database.beginTransaction();
        try {
            insertAdapter.insert(episode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        run(deleteAllStatement, null);
    }

    /**
     * Acquires the shared statement, runs it in a transaction and always hands it back. Clear
     * passes null, so nothing is bound and the whole table is emptied.
     */
    private void run(final SharedSQLiteStatement shared, final Long time) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = shared.acquire();
        if (time != null) {
            statement.bindLong(1, time);
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }
}
