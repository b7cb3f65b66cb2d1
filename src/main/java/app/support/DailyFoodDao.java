/*
 * Reads and writes DailyFoodEntry rows in the Foodtb table of a Room database. Each write method
 * wraps one adapter call in its own transaction, and both queries share one private read method
 * that maps the cursor's named columns onto entry fields. The adapters are built once in the
 * constructor and reused for every call.
 */
package app.support;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evneno.challenge.MyRoomdb;

import java.util.ArrayList;

/**
 * Data access object for the Foodtb table of {@link MyRoomdb}, in the same form as SportDao.
 */
public final class DailyFoodDao {
    /**
     * Used for transactions and queries; the constructor takes a MyRoomdb but keeps it as its
     * RoomDatabase base type.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * All three adapters get this same database. Delete and update use two FoodEntityWriter
     * instances that differ only in their second argument: 0 for delete and 1 for update.
     */
    public DailyFoodDao(MyRoomdb database) {
        this.database = database;
        insertAdapter = new MultiInsertAdapter(this, database, 1);
        deleteAdapter = new FoodEntityWriter(database, 0);
        updateAdapter = new FoodEntityWriter(database, 1);
    }

    public final void insert(DailyFoodEntry entity) {
        // Room's check that no suspending transaction is open on this thread; every method here
        // that touches the database starts with it.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            // Success is marked only after the adapter returns, so an exception skips this line
            // and endTransaction in the finally block rolls the insert back instead of committing
            // it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void update(DailyFoodEntry entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The entity goes whole to the delete adapter; a caller may pass an otherwise empty entry with
     * only id set, as DailyEntryClickListener does.
     */
    public final void delete(DailyFoodEntry entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Returns null when no row has this id.
    public final DailyFoodEntry findById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from Foodtb where id = ?", 1);
        query.bindLong(1, id);
        // Only the first row the cursor yields is used, and any further rows are ignored.
        ArrayList<DailyFoodEntry> rows = read(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public final ArrayList<DailyFoodEntry> getAll() {
        // No ORDER BY is given, so list order is whatever order SQLite returns the rows in.
        // Callers that index this list by position depend on that order.
        return read(RoomSQLiteQuery.acquire("Select * from Foodtb", 0));
    }

    private ArrayList<DailyFoodEntry> read(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are looked up once by name before the loop. A missing column throws
            // here, and the finally block still closes the cursor and releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int foodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Food");
            int parentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ParentName");
            int calorieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Calorie");
            int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Model");
            int sugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Sugar");
            int proteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Protein");
            int carbohydratesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Carbohydrates");
            int fiberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Fiber");
            int fatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Fat");
            ArrayList<DailyFoodEntry> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Food and ParentName keep SQL NULL as Java null through the isNull checks. The
                // Model column fills the entry's unit field, and every number column is read with
                // getInt.
                list.add(new DailyFoodEntry(cursor.getInt(idIndex),
                        cursor.isNull(foodIndex) ? null : cursor.getString(foodIndex),
                        cursor.isNull(parentNameIndex) ? null : cursor.getString(parentNameIndex),
                        cursor.getInt(calorieIndex), cursor.getInt(modelIndex), cursor.getInt(sugarIndex),
                        cursor.getInt(proteinIndex), cursor.getInt(carbohydratesIndex), cursor.getInt(fiberIndex),
                        cursor.getInt(fatIndex)));
            }
            return list;
        } finally {
            // Releasing hands the query taken from Room's pool by acquire back to it; this runs
            // after the cursor closes, on both success and failure.
            cursor.close();
            query.release();
        }
    }
}
