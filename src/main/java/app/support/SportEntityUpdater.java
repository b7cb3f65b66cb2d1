/*
 * Supplies the SQL and parameter binding Room needs to delete or update rows of the Sporttb table
 * from SportRecord objects. createQuery returns the statement text for the option. bind casts each
 * entity to SportRecord, and bindEntity fills that statement's placeholders.
 */
package app.support;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evneno.challenge.MySportRoomdb;

public final class SportEntityUpdater extends EntityDeletionOrUpdateAdapter<Object> {

    // 0 deletes a row, any other value updates it
    public final int option;

    public SportEntityUpdater(MySportRoomdb database, int option) {
        super(database);
        this.option = option;
    }

    @Override
    public final String createQuery() {
        switch (option) {
            case 0:
                return "DELETE FROM `Sporttb` WHERE `Id` = ?";
            default: {
                // Id appears twice: placeholder 1 in SET and placeholder 7 in WHERE both get the
                // record's id, so the row keeps its id. OR ABORT stops the statement on a
                // constraint conflict.
                return "UPDATE OR ABORT `Sporttb` SET `Id` = ?,`Food` = ?,`ParentName` = ?,`Calorie` = ?,`Model` = ?,`Protein` = ? WHERE `Id` = ?";
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (option) {
            case 0: {
                // Both branches are identical; the option only matters inside bindEntity. A
                // non-SportRecord entity makes the cast throw.
                SportRecord sportEntity = (SportRecord) entity;
                bindEntity(statement, sportEntity);
                break;
            }
            default: {
                SportRecord sportEntity = (SportRecord) entity;
                bindEntity(statement, sportEntity);
                break;
            }
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, SportRecord sportEntity) {
        switch (option) {
            case 0:
                statement.bindLong(1, sportEntity.id);
                break;
            default:
                statement.bindLong(1, sportEntity.id);
                // Null strings are bound with bindNull so a missing food or parentName is stored
                // as SQL NULL.
                if (sportEntity.food == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sportEntity.food);
                }
                if (sportEntity.parentName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sportEntity.parentName);
                }
                statement.bindLong(4, sportEntity.calorie);
                statement.bindLong(5, sportEntity.model);
                statement.bindLong(6, sportEntity.protein);
                statement.bindLong(7, sportEntity.id);
                break;
        }
    }
}
