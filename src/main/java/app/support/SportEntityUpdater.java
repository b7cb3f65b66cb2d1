package app.support;

import com.evneno.challenge.MySportRoomdb;

/**
 * Statement source for the Sporttb table. Option 0 deletes by Id, and any other value rewrites
 * every column of the row matching Id.
 */
public final class SportEntityUpdater extends o1.e_2 {

    // 0 deletes a row, any other value updates it
    public final int option;

    public SportEntityUpdater(MySportRoomdb database, int option) {
        super(database, 0);
        this.option = option;
    }

    @Override
    public final String m() {
        switch (option) {
            case 0:
                return "DELETE FROM `Sporttb` WHERE `Id` = ?";
            default: {
                // OR ABORT makes a constraint conflict, such as a new Id that is already taken,
                // fail this statement and undo its changes.
                return "UPDATE OR ABORT `Sporttb` SET `Id` = ?,`Food` = ?,`ParentName` = ?,`Calorie` = ?,`Model` = ?,`Protein` = ? WHERE `Id` = ?";
            }
        }
    }

    @Override
    public final void s(s1.i_2 statement, Object entity) {
        switch (option) {
            case 0: {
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

    public final void bindEntity(s1.i_2 statement, SportRecord sportEntity) {
        // Placeholders are 1-based and must follow the column order of the SQL above. The update
        // binds Id twice, at 1 for SET and at 7 for WHERE, so the row keeps its Id.
        switch (option) {
            case 0:
                statement.s(1, sportEntity.id);
                break;
            default:
                statement.s(1, sportEntity.id);
                // Food and ParentName may be null and take a separate branch, while the numeric
                // columns are always bound as values.
                if (sportEntity.food == null) {
                    statement.C(2);
                } else {
                    statement.q(2, sportEntity.food);
                }
                if (sportEntity.parentName == null) {
                    statement.C(3);
                } else {
                    statement.q(3, sportEntity.parentName);
                }
                statement.s(4, sportEntity.calorie);
                statement.s(5, sportEntity.model);
                statement.s(6, sportEntity.protein);
                statement.s(7, sportEntity.id);
                break;
        }
    }
}
