/*
 * Stores archive comments in the archive_comment table through Room. insertAll writes a batch in
 * one transaction, clear deletes every row, and observeAll returns a Flow that re-runs its query
 * whenever the table changes. The insert adapter and the delete statement are built once per
 * instance and reused by every call. insertAll and clear block the calling thread and must not be
 * called inside a suspending Room transaction.
 */
package archive.comment;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ArchiveCommentRepository over the archive_comment table.
 */
public final class ArchiveCommentDaoImpl implements ArchiveCommentRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ArchiveComment> insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public ArchiveCommentDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ArchiveComment>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a comment that conflicts with a stored row overwrite it instead
                // of failing the batch.
                return "INSERT OR REPLACE INTO `archive_comment` (`comment_key`,`posted_at`,`elapsed_time`,`text`,`user_id`,`user_name`,`message_icon_image_url`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ArchiveComment entity) {
                // Statement indexes are 1-based and must follow the column order in the INSERT
                // above; the entity's fields are non-null Kotlin types, so no bindNull case is
                // needed.
                statement.bindString(1, entity.getCommentKey());
                statement.bindLong(2, entity.getPostedAt());
                statement.bindLong(3, entity.getElapsedTime());
                statement.bindString(4, entity.getText());
                // userId is an Int widened to long here and read back with getInt.
                statement.bindLong(5, entity.getUserId());
                statement.bindString(6, entity.getUserName());
                statement.bindString(7, entity.getMessageIconImageUrl());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM archive_comment";
            }
        };
    }

    @Override
    public Flow<List<ArchiveComment>> observeAll() {
        // Orders by playback position, then by posting time, so comments at the same elapsed time
        // stay in posting order; the query takes no arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM archive_comment ORDER BY elapsed_time, posted_at", 0);
        // Room watches the listed table, so each insertAll or clear makes the Flow emit a newly
        // read list; false means the read does not run in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] { "archive_comment" }, new Callable<List<ArchiveComment>>() {
            @Override
            public List<ArchiveComment> call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name on each run, so the order SELECT * returns them in
                    // does not matter.
                    final int keyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "comment_key");
                    final int postedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posted_at");
                    final int elapsedTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "elapsed_time");
                    final int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    final int userNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
                    final int iconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message_icon_image_url");
                    // Sized to the row count up front; an empty table yields an empty list, never
                    // null.
                    final List<ArchiveComment> result = new ArrayList<ArchiveComment>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new ArchiveComment(cursor.getString(keyColumn), cursor.getLong(postedAtColumn),
                                cursor.getLong(elapsedTimeColumn), cursor.getString(textColumn), cursor.getInt(userIdColumn),
                                cursor.getString(userNameColumn), cursor.getString(iconColumn)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room only when this callable is collected, because
                // the Flow may run it many times.
                query.release();
            }
        });
    }

    @Override
    public void insertAll(final List<ArchiveComment> comments) {
        // Room throws here if called from inside a suspending transaction, where this blocking
        // transaction is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If any row fails, endTransaction runs without setTransactionSuccessful and the whole
            // batch rolls back.
            insertAdapter.insert(comments);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the transaction, and the outer finally returns
        // it to the pool even when the delete throws.
        final SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(statement);
        }
    }
}
