/*
 * Supplies Room with a shared, reusable statement that deletes every row from category_tabs,
 * taking no arguments.
 */
package app.category.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CategoryTabDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE from category_tabs";
    }

    public CategoryTabDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
