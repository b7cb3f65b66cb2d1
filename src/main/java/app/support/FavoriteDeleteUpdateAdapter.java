package app.support;

import com.evneno.challenge.FavoriteRoomdb;
import o1.e_2;
import s1.i_2;

/**
 * Favoritetb statements keyed by Id: index 0 builds a DELETE, and any other index builds an
 * UPDATE.
 */
public final class FavoriteDeleteUpdateAdapter
        extends e_2 {
    public final int index;

    public FavoriteDeleteUpdateAdapter(FavoriteRoomdb favoriteRoomdb, int index) {
        super(favoriteRoomdb, 0);
        this.index = index;
    }

    @Override
    public final String m() {
        // Only index 0 yields DELETE. Every other value yields UPDATE.
        switch (this.index) {
            default: {
                return "UPDATE OR ABORT `Favoritetb` SET `Id` = ?,`Name` = ?,`Parent` = ? WHERE `Id` = ?";
            }
            case 0:
        }
        return "DELETE FROM `Favoritetb` WHERE `Id` = ?";
    }

    @Override
    public final void s(i_2 statement, Object entity) {
        // Both branches go through bindEntity, which does the index split itself.
        switch (this.index) {
            default: {
                this.bindEntity(statement, (Entry)entity);
                return;
            }
            case 0:
        }
        this.bindEntity(statement, (Entry)entity);
    }

    /**
     * The positions bound here must match the placeholders of the statement m() returns for the
     * same index.
     */
    public final void bindEntity(i_2 sqliteStatement, Entry entry) {
        switch (this.index) {
            default: {
                sqliteStatement.s(1, (long) entry.amount);
                if (entry.label == null) {
                    sqliteStatement.C(2);
                } else {
                    sqliteStatement.q(2, entry.label);
                }
                if (entry.detail == null) {
                    sqliteStatement.C(3);
                } else {
                    sqliteStatement.q(3, entry.detail);
                }
                // Position 4 fills WHERE `Id` = ?, using the same amount that was written to Id.
                // The row is matched by the Id the entity already carries.
                sqliteStatement.s(4, (long) entry.amount);
                return;
            }
            case 0:
        }
        // DELETE has a single placeholder, so only the Id is bound.
        sqliteStatement.s(1, (long) entry.amount);
    }
}
