/*
 * Fills a prepared INSERT for the table picked by index from one entity object. Room prepares the
 * statement from createQuery() and calls bind() for each entity, so the SQL and the binding code
 * for the same index must change together. Null text fields are bound as NULL, integer fields as
 * longs, and HistoryRecord's boolean medal as 1 or 0.
 */
package app.support;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Builds the insert statement for one of four tables, chosen by index: 0 Favoritetb, 1 Foodtb, 2
 * Historytb, any other value Sporttb. The same index picks both the SQL in createQuery() and the
 * entity type expected by bind().
 */
public final class MultiInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction, so one adapter always targets one table.
     */
    public final int index;
    public final Object owner;

    public MultiInsertAdapter(Object object, RoomDatabase database, int index) {
        super(database);
        this.index = index;
        this.owner = object;
    }

    /**
     * Every statement uses OR ABORT, and the columns are listed explicitly. The placeholder
     * positions in bind() must follow this column order.
     */
    @Override
    public final String createQuery() {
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
     * column list in createQuery().
     */
    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        // Holds the next position after the nullable text columns. In the Foodtb branch, for
        // example, it reaches 4 for Calorie, and the remaining columns use fixed positions 5 to
        // 10.
        int column;
        switch (this.index) {
            case 0: {
                Entry entry = (Entry) entity;
                // Null text is bound as NULL, other text as a string.
                sqliteStatement.bindLong(1, entry.id);
                if (entry.name == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, entry.name);
                }
                if (entry.parent == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, entry.parent);
                }
                return;
            }
            case 1: {
                // Foodtb columns map from DailyFoodEntry fields: Food from name, ParentName from
                // tableName, Model from unit, then sugar, protein, carbohydrates, fiber and fat in
                // list order.
                DailyFoodEntry food = (DailyFoodEntry) entity;
                sqliteStatement.bindLong(1, food.id);
                if (food.name == null) {
                    sqliteStatement.bindNull(2);
                    column = 3;
                } else {
                    sqliteStatement.bindString(2, food.name);
                    column = 3;
                }
                if (food.tableName == null) {
                    sqliteStatement.bindNull(column);
                    column = 4;
                } else {
                    sqliteStatement.bindString(column, food.tableName);
                    column = 4;
                }
                sqliteStatement.bindLong(column, food.calorie);
                sqliteStatement.bindLong(5, food.unit);
                sqliteStatement.bindLong(6, food.sugar);
                sqliteStatement.bindLong(7, food.protein);
                sqliteStatement.bindLong(8, food.carbohydrates);
                sqliteStatement.bindLong(9, food.fiber);
                sqliteStatement.bindLong(10, food.fat);
                return;
            }
            case 2: {
                // Id comes from historyId, and Begin, End and Change are nullable text. Medal
                // stores the boolean as 1 for true and 0 for false.
                HistoryRecord record = (HistoryRecord) entity;
                sqliteStatement.bindLong(1, record.historyId);
                if (record.begin == null) {
                    sqliteStatement.bindNull(2);
                    column = 3;
                } else {
                    sqliteStatement.bindString(2, record.begin);
                    column = 3;
                }
                if (record.end == null) {
                    sqliteStatement.bindNull(column);
                    column = 4;
                } else {
                    sqliteStatement.bindString(column, record.end);
                    column = 4;
                }
                if (record.change == null) {
                    sqliteStatement.bindNull(column);
                    column = 5;
                } else {
                    sqliteStatement.bindString(column, record.change);
                    column = 5;
                }
                sqliteStatement.bindLong(column, record.medal ? 1L : 0L);
                return;
            }
            default:
        }
        // Any index other than 0 to 2 binds a SportRecord into Sporttb's six positions: Id, Food,
        // ParentName, Calorie, Model from model, then Protein.
        SportRecord sport = (SportRecord) entity;
        sqliteStatement.bindLong(1, sport.id);
        if (sport.food == null) {
            sqliteStatement.bindNull(2);
            column = 3;
        } else {
            sqliteStatement.bindString(2, sport.food);
            column = 3;
        }
        if (sport.parentName == null) {
            sqliteStatement.bindNull(column);
            column = 4;
        } else {
            sqliteStatement.bindString(column, sport.parentName);
            column = 4;
        }
        sqliteStatement.bindLong(column, sport.calorie);
        sqliteStatement.bindLong(5, sport.model);
        sqliteStatement.bindLong(6, sport.protein);
    }
}
