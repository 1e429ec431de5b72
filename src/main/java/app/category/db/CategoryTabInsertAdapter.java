/*
 * Tells Room how to write a CategoryTab: insert one row into category_tabs, replacing a row it
 * conflicts with rather than failing.
 */
package app.category.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryTabInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `category_tabs` (`id`,`name`,`order`) VALUES (?,?,?)";
    }

    public CategoryTabInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CategoryTab categoryTab = (CategoryTab) obj;
        // Throws NullPointerException for a null entity before anything is bound; positions 1 to 3
        // follow the column list in createQuery.
        categoryTab.getClass();
        statement.bindString(1, categoryTab.getId());
        statement.bindString(2, categoryTab.getName());
        statement.bindLong(3, categoryTab.getOrder());
    }
}
