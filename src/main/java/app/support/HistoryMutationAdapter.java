package app.support;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evneno.challenge.HistoryRoomdb;

// kind 0 deletes a history row by id, any other kind updates the whole row
public final class HistoryMutationAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public HistoryMutationAdapter(HistoryRoomdb roomdb, int kind) {
        // The database goes to the parent constructor unchanged; kind only chooses the SQL text
        // and bindings.
        super(roomdb);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `Historytb` WHERE `Id` = ?";
            default:
                // OR ABORT makes a constraint conflict fail this statement instead of replacing a
                // row. The sixth placeholder is the WHERE key, bound from the same historyId.
                return "UPDATE OR ABORT `Historytb` SET `Id` = ?,`Begin` = ?,`End` = ?,`Change` = ?,`Medal` = ? WHERE `Id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                bindEntity(statement, (HistoryRecord) entity);
                return;
            default:
                bindEntity(statement, (HistoryRecord) entity);
                return;
        }
    }

    /**
     * Bind indexes are 1-based and must follow the placeholder order in createQuery(). Delete binds only the
     * id; update binds five columns, then the id again.
     */
    public final void bindEntity(SupportSQLiteStatement statement, HistoryRecord record) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, record.historyId);
                return;
            default:
                {
                    statement.bindLong(1, record.historyId);
                    String begin = record.begin;
                    if (begin == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, begin);
                    }
                    String end = record.end;
                    if (end == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, end);
                    }
                    String change = record.change;
                    if (change == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, change);
                    }
                    // Medal is stored as 1 or 0; loadHistory reads any nonzero value back as true.
                    statement.bindLong(5, record.medal ? 1L : 0L);
                    statement.bindLong(6, record.historyId);
                    return;
                }
        }
    }
}
