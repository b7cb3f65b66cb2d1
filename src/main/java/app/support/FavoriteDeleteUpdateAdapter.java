package app.support;

import com.evneno.challenge.FavoriteRoomdb;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Favoritetb statements keyed by Id: index 0 builds a DELETE, and any other index builds an
 * UPDATE.
 */
public final class FavoriteDeleteUpdateAdapter
        extends EntityDeletionOrUpdateAdapter<Object> {
    public final int index;

    public FavoriteDeleteUpdateAdapter(FavoriteRoomdb favoriteRoomdb, int index) {
        super(favoriteRoomdb);
        this.index = index;
    }

    @Override
    public final String createQuery() {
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
    public final void bind(SupportSQLiteStatement statement, Object entity) {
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
     * The positions bound here must match the placeholders of the statement createQuery() returns for the
     * same index.
     */
    public final void bindEntity(SupportSQLiteStatement sqliteStatement, Entry entry) {
        switch (this.index) {
            default: {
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
                // Position 4 fills WHERE `Id` = ?, using the same id that was written to Id.
                // The row is matched by the Id the entity already carries.
                sqliteStatement.bindLong(4, entry.id);
                return;
            }
            case 0:
        }
        // DELETE has a single placeholder, so only the Id is bound.
        sqliteStatement.bindLong(1, entry.id);
    }
}
