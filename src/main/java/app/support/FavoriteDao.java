package app.support;

import android.database.Cursor;

import java.util.ArrayList;

import o1.e_2;
import o1.v_2;
import o1.z_2;
import u7.b_2;
import w3.h_2;

/**
 * The fields are typed as Object and cast at each use. database must be a v_2, and the adapters
 * must be e_2 instances, or the casts fail.
 */
public final class FavoriteDao {
    public Object cacheD;
    public Object cacheE;
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;

    ////////////////////////////
    //Store in Database (Insert)
    public final void insertFavorite(Entry favoritetb) {
        ((v_2) this.database).b();
        ((v_2) this.database).c();
        // j() sits in finally, so it follows c() even when the insert throws. m() is reached only
        // when t() returns normally.
        try {
            ((e_2) this.insertAdapter).t(favoritetb);
            ((v_2) this.database).m();
        }
        finally {
            ((v_2) this.database).j();
        }
    }

    ////////////////////////////
    //Update in Database
    public final void updateFavorite(Entry user) {
        ((v_2) this.database).b();
        ((v_2) this.database).c();
        // This uses the same bracket as the insert: m() runs only after u() succeeds, and j()
        // always runs.
        try {
            ((e_2) this.updateAdapter).u(user);
            ((v_2) this.database).m();
        } finally {
            ((v_2) this.database).j();
        }
    }


    public final Entry getFavoriteById(int id) {
        // SQLite column names are case-insensitive, so id matches the Id column. Exactly one
        // placeholder is bound.
        z_2 query = z_2.X(1, "Select * from Favoritetb where id = ?");
        query.s(1, id);
        ((v_2) this.database).b();
        // Returns null when no row has this id. If several rows match, only the first is read.
        Entry entry = null;
        Cursor cursor = b_2.c0((v_2) this.database, query);
        try {
            Entry user;
            int idColumn = h_2.Q(cursor, "Id");
            int nameColumn = h_2.Q(cursor, "Name");
            int parentColumn = h_2.Q(cursor, "Parent");
            // Column positions are resolved by name before any row is read, so the table's column
            // order does not matter.
            boolean found = cursor.moveToFirst();
            if (found) {
                user = new Entry();
                user.amount = cursor.getInt(idColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                user.label = name;
                String parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
                user.detail = parent;
            } else {
                user = entry;
            }
            return user;
        } finally {
            // The cursor is closed and Y() is called on every exit, whether by return or by
            // exception.
            cursor.close();
            query.Y();
        }
    }

    public final ArrayList getFavoritesByName(String name) {
        String sql = "Select * from Favoritetb where name = ?";
        z_2 query = z_2.X(1, sql);
        // A null name takes C and a non-null name takes q, matching how the adapters treat
        // nullable text.
        if (name == null) {
            query.C(1);
        } else {
            query.q(1, name);
        }

        ((v_2) this.database).b();
        Cursor cursor = b_2.c0((v_2) this.database, query);
        try {
            int idColumn = h_2.Q(cursor, "Id");
            int nameColumn = h_2.Q(cursor, "Name");
            int parentColumn = h_2.Q(cursor, "Parent");
            // The list is pre-sized to the row count. When nothing matches, an empty list is
            // returned, never null.
            ArrayList<Entry> arrayList = new ArrayList<Entry>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entry favoritetb = new Entry();
                favoritetb.amount = cursor.getInt(idColumn);
                String label = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                favoritetb.label = label;
                String parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
                favoritetb.detail = parent;
                arrayList.add(favoritetb);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.Y();
        }
    }

    public final ArrayList getAllFavorites() {
        String sql = "Select * from Favoritetb";
        // This query has no placeholders, so the first argument is 0 where the one-placeholder
        // queries pass 1.
        z_2 query = z_2.X(0, sql);

        ((v_2) this.database).b();
        Cursor cursor = b_2.c0((v_2) this.database, query);
        try {
            int idColumn = h_2.Q(cursor, "Id");
            int nameColumn = h_2.Q(cursor, "Name");
            int parentColumn = h_2.Q(cursor, "Parent");
            ArrayList<Entry> arrayList = new ArrayList<Entry>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entry favoritetb = new Entry();
                favoritetb.amount = cursor.getInt(idColumn);
                String label = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                favoritetb.label = label;
                String parent = cursor.isNull(parentColumn) ? null : cursor.getString(parentColumn);
                favoritetb.detail = parent;
                arrayList.add(favoritetb);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.Y();
        }
    }
}
