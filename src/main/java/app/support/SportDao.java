package app.support;

import android.database.Cursor;

import com.evneno.challenge.MySportRoomdb;

import java.util.ArrayList;
import java.util.concurrent.Executor;

//--------------------------------------------------------------------------------
/**
 * Data access object for the {@code Sporttb} table of {@link MySportRoomdb}.
 *
 * <p>
 * The {@code SportDao} class provides methods to:
 * </p>
 * <ul>
 *   <li>Insert a sport record into the database.</li>
 *   <li>Update an existing sport record.</li>
 *   <li>Retrieve a sport record by its unique identifier.</li>
 *   <li>Retrieve all saved sport records as an {@link ArrayList}.</li>
 * </ul>
 *
 * <p>
 * When built from five providers instead of a database, the same class acts
 * as a factory whose {@link #get()} creates a scheduler from the provided values.
 * </p>
 *
 * @see SportRecord
 * @see MySportRoomdb
 */
public final class SportDao implements s2.b_2 {
//--------------------------------------------------------------------------------
// Database and statement adapters, or the providers used by get()
//--------------------------------------------------------------------------------
public final Object database;
/**
 * Each field holds either a database adapter or a provider, depending on the constructor used.
 * That is why they are typed Object and every use casts them to what its mode needs.
 */
public final Object insertAdapter;
public final Object updateAdapter;
public final Object secondUpdateAdapter;
public final Object statement;
//--------------------------------------------------------------------------------
public SportDao(MySportRoomdb database) {
    // The adapters below receive the same database instance, so every statement runs against the
    // object that update, insert and the finders use.
    this.database = database;
    insertAdapter = new InsertAdapter(this, database, 3);
    updateAdapter = new ChangeAdapter(database, 0);
    secondUpdateAdapter = new ChangeAdapter(database, 1);
    statement = new StatementAdapter(this, database, 3);
}
//--------------------------------------------------------------------------------
public final void update(SportRecord entity) {
    // Steps run in a fixed order: the calls before the adapter, then the adapter, then db.m() only
    // after the adapter returns.
    o1.v_2 db = (o1.v_2) database;
    db.b();
    db.c();
    try {
        ((o1.e_2) updateAdapter).t(entity);
        db.m();
    } finally {
        // This runs in finally, so it happens even when the adapter throws and db.m() is skipped.
        db.j();
    }
}
//--------------------------------------------------------------------------------
public final SportRecord findById(int productId) {
    // The one placeholder matches the single value bound on the next line.
    o1.z_2 query = o1.z_2.X(1, "Select * from Sporttb where id = ?");
    query.s(1, productId);
    o1.v_2 db = (o1.v_2) database;
    db.b();
    Cursor cursor = u7.b_2.c0(db, query);
    SportRecord record;
    try {
        // Columns are looked up by name, so the query's column order does not matter, but these
        // names must match the table.
        int idIndex = w3.h_2.Q(cursor, "Id");
        int foodIndex = w3.h_2.Q(cursor, "Food");
        int parentNameIndex = w3.h_2.Q(cursor, "ParentName");
        int calorieIndex = w3.h_2.Q(cursor, "Calorie");
        int modelIndex = w3.h_2.Q(cursor, "Model");
        int proteinIndex = w3.h_2.Q(cursor, "Protein");
        // Stays null when no row matches, so callers must handle a null result.
        record = null;
        // Only the first row is read; any further rows with the same id are ignored.
        if (cursor.moveToFirst()) {
            record = new SportRecord();
            record.id = cursor.getInt(idIndex);
            // Food and ParentName are text columns that may be NULL, so they are checked before
            // reading; the int columns are read directly.
            record.food = cursor.isNull(foodIndex) ? null : cursor.getString(foodIndex);
            record.parentName = cursor.isNull(parentNameIndex) ? null : cursor.getString(parentNameIndex);
            record.calorie = cursor.getInt(calorieIndex);
            record.model = cursor.getInt(modelIndex);
            record.protein = cursor.getInt(proteinIndex);
        }
    } finally {
        // Closing the cursor and releasing the query in finally also covers a throw while reading
        // a row.
        cursor.close();
        query.Y();
    }
    return record;
}
//--------------------------------------------------------------------------------
public final ArrayList<SportRecord> findAll() {
    o1.z_2 query = o1.z_2.X(0, "Select * from Sporttb");
    o1.v_2 db = (o1.v_2) database;
    db.b();
    Cursor cursor = u7.b_2.c0(db, query);
    ArrayList<SportRecord> list;
    try {
        int idIndex = w3.h_2.Q(cursor, "Id");
        int foodIndex = w3.h_2.Q(cursor, "Food");
        int parentNameIndex = w3.h_2.Q(cursor, "ParentName");
        int calorieIndex = w3.h_2.Q(cursor, "Calorie");
        int modelIndex = w3.h_2.Q(cursor, "Model");
        int proteinIndex = w3.h_2.Q(cursor, "Protein");
        // Sized from the row count up front. An empty table gives an empty list, never null.
        list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            SportRecord record = new SportRecord();
            record.id = cursor.getInt(idIndex);
            record.food = cursor.isNull(foodIndex) ? null : cursor.getString(foodIndex);
            record.parentName = cursor.isNull(parentNameIndex) ? null : cursor.getString(parentNameIndex);
            record.calorie = cursor.getInt(calorieIndex);
            record.model = cursor.getInt(modelIndex);
            record.protein = cursor.getInt(proteinIndex);
            list.add(record);
        }
    } finally {
        cursor.close();
        query.Y();
    }
    return list;
}
//--------------------------------------------------------------------------------
public final void insert(SportRecord entity) {
    // Same order as update(): the adapter runs between db.c() and db.j(), and db.m() runs only if
    // it returns normally.
    o1.v_2 db = (o1.v_2) database;
    db.b();
    db.c();
    try {
        ((o1.e_2) insertAdapter).u(entity);
        db.m();
    } finally {
        db.j();
    }
}
//--------------------------------------------------------------------------------
@Override
public final Object get() {
    // Only works when every field is a j7.a_2, as the five-provider constructor stores. That
    // constructor's u2.e_2 argument must therefore also implement j7.a_2.
    Executor executor = (Executor) ((j7.a_2) database).get();
    r2.f_2 registry = (r2.f_2) ((j7.a_2) insertAdapter).get();
    v2.m_2 scheduler = (v2.m_2) ((j7.a_2) updateAdapter).get();
    w2.d_2 store = (w2.d_2) ((j7.a_2) secondUpdateAdapter).get();
    x2.c_2 guard = (x2.c_2) ((j7.a_2) statement).get();
    // Argument order must match the u2.b_2 constructor; the field names do not describe their
    // roles in this mode.
    return new u2.b_2(executor, registry, scheduler, store, guard);
}
//--------------------------------------------------------------------------------
public SportDao(j7.a_2 database, j7.a_2 insertAdapter, u2.e_2 updateAdapter, j7.a_2 secondUpdateAdapter, j7.a_2 statement) {
    // In this mode the fields hold providers read by get(), not database adapters.
    this.database = database;
    this.insertAdapter = insertAdapter;
    this.updateAdapter = updateAdapter;
    this.secondUpdateAdapter = secondUpdateAdapter;
    this.statement = statement;
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
