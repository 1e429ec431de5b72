/*
 * Stores and reads UserIdHistory rows through Room, with coroutine-style methods that take a
 * Continuation. The constructor builds two statement adapters once: insertAdapter binds all four
 * columns through bindRow, and updateAdapter removes a row by its id. insert and update each run
 * one statement inside a database transaction through CoroutinesRoom.execute. getAll maps every
 * row of a sorted SELECT into a new list.
 */
package app.history;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of UserIdHistoryDao over user_id_histories. id is AUTOINCREMENT: a row
 * inserted with id 0 gets the next id. getAll lists the newest row first.
 */
public final class UserIdHistoryDaoImpl implements UserIdHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserIdHistory> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<UserIdHistory> updateAdapter;

    public UserIdHistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<UserIdHistory>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL for id 0, so SQLite picks the id. With OR ABORT, a
                // non-zero id that already exists fails the statement, and the exception ends the
                // transaction without success.
                return "INSERT OR ABORT INTO `user_id_histories` (`id`,`user_id`,`firebase_uid`,`created_at`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final UserIdHistory entity) {
                bindRow(statement, entity);
            }
        };
        // update removes the row: UserIdHistoryRepository trims the oldest histories with it.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserIdHistory>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_id_histories` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final UserIdHistory entity) {
                // Only the id is bound, so the other fields of the entity do not matter. An id
                // with no row deletes nothing, and no error is raised.
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /**
     * The bind positions 1 to 4 must match the column order of the INSERT: id, user_id,
     * firebase_uid, created_at. loggedInAt fills created_at, and a null firebase uid becomes SQL
     * NULL.
     */
    static void bindRow(final SupportSQLiteStatement statement, final UserIdHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        if (entity.getFirebaseUid() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getFirebaseUid());
        }
        statement.bindString(4, entity.getLoggedInAt());
    }

    @Override
    public Object insert(final UserIdHistory history, final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable as a transaction on its coroutine executor,
        // and the result is handed back through the continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful is reached only when the insert did not throw.
                // Otherwise endTransaction in finally rolls the insert back and the exception goes
                // on to the caller.
                database.beginTransaction();
                try {
                    insertAdapter.insert(history);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final UserIdHistory history, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // handle returns the number of rows affected, which is ignored here. So update
                    // gives no sign whether a row existed.
                    updateAdapter.handle(history);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<UserIdHistory>> continuation) {
        // The query has no arguments. The pooled statement is released in the finally block below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user_id_histories ORDER BY id DESC", 0);
        // The cancellation signal is tied to this query so that cancelling the coroutine can stop
        // it.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<UserIdHistory>>() {
            @Override
            public List<UserIdHistory> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column indexes are looked up once by name. A missing column throws before
                    // any row is read.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    final int firebaseUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firebase_uid");
                    final int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    // An empty table gives an empty list, never null.
                    final List<UserIdHistory> result = new ArrayList<UserIdHistory>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // firebase_uid is checked with isNull, so a NULL column becomes a null
                        // field instead of being read as a string.
                        result.add(new UserIdHistory(cursor.getInt(idColumn), cursor.getInt(userIdColumn),
                                cursor.isNull(firebaseUidColumn) ? null : cursor.getString(firebaseUidColumn),
                                cursor.getString(createdAtColumn)));
                    }
                    return result;
                } finally {
                    // The cursor is closed and the statement released even when mapping a row
                    // throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
