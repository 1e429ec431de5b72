/*
 * Implements LiveCafeOrderDao with Room's blocking API. insert runs one INSERT OR REPLACE inside a
 * transaction. getById binds the id into a one-parameter SELECT and maps at most the first row.
 * Both calls first assert that they are not running inside a suspending transaction.
 */
package app.live.cafe;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of LiveCafeOrderDao over the live_cafe_orders table.
 */
public final class LiveCafeOrderDaoImpl implements LiveCafeOrderDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LiveCafeOrder> insertAdapter;

    public LiveCafeOrderDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LiveCafeOrder>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row with the same key instead of failing. For example,
                // inserting ("a", "r1") and then ("a", "r2") leaves the reservation id r2 for
                // order a, provided id is the table's key.
                return "INSERT OR REPLACE INTO `live_cafe_orders` (`id`,`reservation_unique_id`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LiveCafeOrder entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getReservationUniqueId());
            }
        };
    }

    @Override
    public void insert(final LiveCafeOrder order) {
        // Room throws here when the call comes from inside a suspending transaction, because this
        // blocking call cannot join it.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(order);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveCafeOrder getById(final String id) {
        // One argument slot, filled with the id on the next line.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM live_cafe_orders WHERE id = ?", 1);
        statement.bindString(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int reservationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reservation_unique_id");
            // Only the first row is read. No matching row gives null rather than an exception.
            if (cursor.moveToFirst()) {
                return new LiveCafeOrder(cursor.getString(idColumn), cursor.getString(reservationColumn));
            }
            return null;
        } finally {
            // Closing the cursor and releasing the pooled statement happen on every path,
            // including the early return.
            cursor.close();
            statement.release();
        }
    }
}
