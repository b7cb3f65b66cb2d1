/*
 * Checks, under Robolectric, that the two bundled databases DbHelper opens (index 0 for food, 1
 * for sport) carry the schema version and the rows the screens query. Each test opens a readable
 * database and pins down table names, column counts and single cells, mostly through one().
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class BundledDbTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first column of the first row as text, or null when the query matches no row;
     * try-with-resources closes the cursor on both paths.
     */
    private static String one(SQLiteDatabase db, String sql) {
        try (Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void foodDatabaseHoldsWhatTheScreensRead() {
        SQLiteDatabase db = new DbHelper(app, 0).getReadableDatabase();
        assertEquals(10, db.getVersion());
        assertEquals("Breads", one(db, "SELECT TableName FROM Tables"));
        // The row for this cheese must have 17 columns, and columns 1, 3 and 16 are compared as
        // integers, so a reordered or shortened column list fails here.
        try (Cursor row = db.rawQuery("SELECT * FROM Dairy Where Name =?", new String[]{"پنیر سفید"})) {
            assertTrue(row.moveToFirst());
            assertEquals(17, row.getColumnCount());
            assertEquals(260, row.getInt(1));
            assertEquals(9, row.getInt(3));
            assertEquals(210, row.getInt(16));
        }
        // Every ID from 1 to 168 must be present, since a count below 168 means a gap.
        assertEquals("168", one(db, "SELECT COUNT(*) FROM RandomTexts WHERE ID BETWEEN 1 AND 168"));
        // No text from ID 122 onward may repeat the text of any of the first 121 rows.
        assertEquals("0", one(db, "SELECT COUNT(*) FROM RandomTexts WHERE ID <= 121"
                + " AND Text IN (SELECT Text FROM RandomTexts WHERE ID >= 122)"));
        assertTrue(one(db, "SELECT Text FROM RandomTexts Where ID = 122").contains("شیرده"));
        assertEquals("فیبر", one(db, "SELECT Header FROM StudyTexts Where ID = 7"));
    }

    @Test
    public void sportDatabaseHoldsWhatTheScreensRead() {
        SQLiteDatabase db = new DbHelper(app, 1).getReadableDatabase();
        assertEquals(9, db.getVersion());
        try (Cursor row = db.rawQuery("SELECT * FROM Running Where Name = ?", new String[]{"دویدن"})) {
            assertTrue(row.moveToFirst());
            assertEquals(8, row.getInt(1));
            assertEquals(13, row.getInt(3));
            assertEquals(12, row.getInt(4));
        }
    }
}
