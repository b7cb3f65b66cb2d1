package app.support;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Builds the insert statement for one of four tables, chosen by index: 0 Favoritetb, 1 Foodtb, 2
 * Historytb, any other value Sporttb. The same index picks both the SQL in m() and the entity type
 * expected by s().
 */
public final class MultiInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int index;
    public final Object owner;

    /**
     * The index is fixed at construction, so one instance always serves a single table.
     */
    public MultiInsertAdapter(Object object, RoomDatabase database, int index) {
        super(database);
        this.index = index;
        this.owner = object;
    }

    /**
     * Every statement uses OR ABORT, and the columns are listed explicitly. The placeholder
     * positions in s() must follow this column order.
     */
    @Override
    public final String createQuery() {
        // Any index other than 0, 1 or 2 falls through to the Sporttb statement.
        switch (this.index) {
            case 0: {
                return "INSERT OR ABORT INTO `Favoritetb` (`Id`,`Name`,`Parent`) VALUES (?,?,?)";
            }
            case 1: {
                return "INSERT OR ABORT INTO `Foodtb` (`Id`,`Food`,`ParentName`,`Calorie`,`Model`,`Sugar`,`Protein`,`Carbohydrates`,`Fiber`,`Fat`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
            case 2: {
                return "INSERT OR ABORT INTO `Historytb` (`Id`,`Begin`,`End`,`Change`,`Medal`) VALUES (?,?,?,?,?)";
            }
            default:
        }
        return "INSERT OR ABORT INTO `Sporttb` (`Id`,`Food`,`ParentName`,`Calorie`,`Model`,`Protein`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * The entity must match the index (Entry, DailyFoodEntry, HistoryRecord, SportRecord). Any
     * other object fails the cast with ClassCastException. Positions are 1-based and follow the
     * column list in m().
     */
    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        int column;
        switch (this.index) {
            case 0: {
                Entry entry = (Entry) entity;
                // An Entry's amount is written to the Id column. Nullable text goes to C, and
                // non-null text goes to q.
                sqliteStatement.bindLong(1, (long) entry.amount);
                if (entry.label == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, entry.label);
                }
                if (entry.detail == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, entry.detail);
                }
                return;
            }
            case 1: {
                // Both branches leave column at 3 and then 4, so calorie always lands on position
                // 4. The remaining numeric fields are hard-coded at positions 5 to 10.
                entity = (DailyFoodEntry)entity;
                sqliteStatement.bindLong(1, (long)((DailyFoodEntry)entity).id);
                if (((DailyFoodEntry)entity).name == null) {
                    sqliteStatement.bindNull(2);
                    column = 3;
                } else {
                    sqliteStatement.bindString(2, ((DailyFoodEntry)entity).name);
                    column = 3;
                }
                if (((DailyFoodEntry)entity).tableName == null) {
                    sqliteStatement.bindNull(column);
                    column = 4;
                } else {
                    sqliteStatement.bindString(column, ((DailyFoodEntry)entity).tableName);
                    column = 4;
                }
                sqliteStatement.bindLong(column, (long)((DailyFoodEntry)entity).calorie);
                sqliteStatement.bindLong(5, (long)((DailyFoodEntry)entity).unit);
                sqliteStatement.bindLong(6, (long)((DailyFoodEntry)entity).sugar);
                sqliteStatement.bindLong(7, (long)((DailyFoodEntry)entity).protein);
                sqliteStatement.bindLong(8, (long)((DailyFoodEntry)entity).carbohydrates);
                sqliteStatement.bindLong(9, (long)((DailyFoodEntry)entity).fiber);
                sqliteStatement.bindLong(10, (long)((DailyFoodEntry)entity).fat);
                return;
            }
            case 2: {
                entity = (HistoryRecord)entity;
                sqliteStatement.bindLong(1, (long)((HistoryRecord)entity).historyId);
                if (((HistoryRecord)entity).begin == null) {
                    sqliteStatement.bindNull(2);
                    column = 3;
                } else {
                    sqliteStatement.bindString(2, ((HistoryRecord)entity).begin);
                    column = 3;
                }
                if (((HistoryRecord)entity).end == null) {
                    sqliteStatement.bindNull(column);
                    column = 4;
                } else {
                    sqliteStatement.bindString(column, ((HistoryRecord)entity).end);
                    column = 4;
                }
                if (((HistoryRecord)entity).change == null) {
                    sqliteStatement.bindNull(column);
                    column = 5;
                } else {
                    sqliteStatement.bindString(column, ((HistoryRecord)entity).change);
                    column = 5;
                }
                // The boolean medal is stored as 1 or 0 at position 5.
                sqliteStatement.bindLong(column, ((HistoryRecord)entity).medal ? 1L : 0L);
                return;
            }
            default:
        }
        // This is the Sporttb layout. It has six columns, with protein at position 6.
        entity = (SportRecord)entity;
        sqliteStatement.bindLong(1, (long)((SportRecord)entity).id);
        if (((SportRecord)entity).food == null) {
            sqliteStatement.bindNull(2);
            column = 3;
        } else {
            sqliteStatement.bindString(2, ((SportRecord)entity).food);
            column = 3;
        }
        if (((SportRecord)entity).parentName == null) {
            sqliteStatement.bindNull(column);
            column = 4;
        } else {
            sqliteStatement.bindString(column, ((SportRecord)entity).parentName);
            column = 4;
        }
        sqliteStatement.bindLong(column, (long)((SportRecord)entity).calorie);
        sqliteStatement.bindLong(5, (long)((SportRecord)entity).model);
        sqliteStatement.bindLong(6, (long)((SportRecord)entity).protein);
    }
}
