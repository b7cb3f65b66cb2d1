/*
 * Writes DailyFoodEntry objects to Foodtb for Room: kind 0 deletes by Id, and any other kind
 * rewrites every column of the row with the same Id. createQuery supplies the SQL, and bind casts
 * the entity and passes it to bindEntity, which fills the placeholders for the same kind. Fields
 * map to columns as name to Food, tableName to ParentName and unit to Model.
 */
package app.support;

import com.evneno.challenge.MyRoomdb;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FoodEntityWriter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public FoodEntityWriter(MyRoomdb myRoomdb, int kind) {
        super(myRoomdb);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort the single statement instead of replacing or
        // ignoring rows.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Foodtb` WHERE `Id` = ?";
            default:
                return "UPDATE OR ABORT `Foodtb` SET `Id` = ?,`Food` = ?,`ParentName` = ?,`Calorie` = ?,`Model` = ?,`Sugar` = ?,`Protein` = ?,`Carbohydrates` = ?,`Fiber` = ?,`Fat` = ? WHERE `Id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches are identical; the kind-specific work happens inside bindEntity. Passing
        // anything other than a DailyFoodEntry throws ClassCastException.
        switch (this.kind) {
            case 0:
                bindEntity(statement, (DailyFoodEntry) entity);
                return;
            default:
                bindEntity(statement, (DailyFoodEntry) entity);
                return;
        }
    }

    /**
     * Parameter indexes are 1-based and must follow the placeholder order in createQuery().
     */
    public final void bindEntity(SupportSQLiteStatement statement, DailyFoodEntry dailyFoodEntry) {
        switch (this.kind) {
            case 0:
                // The DELETE has a single placeholder, the Id in its WHERE clause.
                statement.bindLong(1, dailyFoodEntry.id);
                return;
            default:
                statement.bindLong(1, dailyFoodEntry.id);
                String food = dailyFoodEntry.name;
                // Food and ParentName are nullable TEXT columns, so a null string becomes SQL NULL
                // instead of a bindString call.
                if (food == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, food);
                }
                String parentName = dailyFoodEntry.tableName;
                if (parentName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, parentName);
                }
                // The remaining columns are NOT NULL integers, so they are bound directly with no
                // null check.
                statement.bindLong(4, dailyFoodEntry.calorie);
                statement.bindLong(5, dailyFoodEntry.unit);
                statement.bindLong(6, dailyFoodEntry.sugar);
                statement.bindLong(7, dailyFoodEntry.protein);
                statement.bindLong(8, dailyFoodEntry.carbohydrates);
                statement.bindLong(9, dailyFoodEntry.fiber);
                statement.bindLong(10, dailyFoodEntry.fat);
                // Placeholder 11 is the WHERE Id and gets the same id as placeholder 1, so the row
                // keeps its key; an entity with id 7 rewrites only the row whose Id is 7.
                statement.bindLong(11, dailyFoodEntry.id);
                return;
        }
    }
}
