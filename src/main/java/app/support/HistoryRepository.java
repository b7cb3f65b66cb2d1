package app.support;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Which fields must be set depends on use. loadHistory and insert need database and writer; get()
 * needs all five as providers.
 */
public final class HistoryRepository implements s2.b_2 {
    // Either the history database and its writer, or the five providers read by get()
    public Object database;
    public Object writer;
    public Object cacheProvider;
    public Object networkProvider;
    public Object settingsProvider;

    public final ArrayList loadHistory() {
        o1.z_2 query = o1.z_2.X(0, "Select * from Historytb");
        ((o1.v_2) database).b();
        Cursor cursor = u7.b_2.c0((o1.v_2) database, query);
        ArrayList list;
        try {
            // Columns are found by name once, before the loop, so table column order does not
            // matter.
            int idIndex = w3.h_2.Q(cursor, "Id");
            int beginIndex = w3.h_2.Q(cursor, "Begin");
            int endIndex = w3.h_2.Q(cursor, "End");
            int changeIndex = w3.h_2.Q(cursor, "Change");
            int medalIndex = w3.h_2.Q(cursor, "Medal");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryRecord record = new HistoryRecord();
                record.historyId = cursor.getInt(idIndex);
                boolean beginIsNull = cursor.isNull(beginIndex);
                String change = null;
                record.begin = beginIsNull ? null : cursor.getString(beginIndex);
                record.end = cursor.isNull(endIndex) ? null : cursor.getString(endIndex);
                if (!cursor.isNull(changeIndex)) {
                    change = cursor.getString(changeIndex);
                }
                record.change = change;
                // Any nonzero Medal counts as true, matching the 1 or 0 that
                // HistoryMutationAdapter binds.
                record.medal = cursor.getInt(medalIndex) != 0;
                list.add(record);
            }
        } finally {
            // Runs even if a read throws, so the cursor and query are always released.
            cursor.close();
            query.Y();
        }
        return list;
    }

    public final void insert(HistoryRecord record) {
        ((o1.v_2) database).b();
        ((o1.v_2) database).c();
        // m is reached only if u returns normally; j runs either way.
        try {
            ((o1.e_2) writer).u(record);
            ((o1.v_2) database).m();
        } finally {
            ((o1.v_2) database).j();
        }
    }

    @Override
    public final Object get() {
        y2.a_2 first = (y2.a_2) ((j7.a_2) database).get();
        y2.a_2 second = (y2.a_2) ((j7.a_2) writer).get();
        u2.c_2 third = (u2.c_2) ((j7.a_2) cacheProvider).get();
        v2.j_2 fourth = (v2.j_2) ((j7.a_2) networkProvider).get();
        v2.l_2 fifth = (v2.l_2) ((j7.a_2) settingsProvider).get();
        return new q2.t_2(first, second, third, fourth, fifth);
    }
}
