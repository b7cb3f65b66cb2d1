/*
 * Tests the Room databases directly against named files, with main-thread queries allowed so each
 * DAO call finishes before the next line runs. The DAOs cover daily food, sport, favourites and
 * history, and each table is taken through insert, read, update and delete. The last test writes
 * old-schema SQLite files by hand and opens them through Room with the registered migrations.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.DailyFoodDao;
import app.support.DailyFoodEntry;
import app.support.Entry;
import app.support.FavoriteDao;
import app.support.HistoryRecord;
import app.support.SportDao;
import app.support.SportRecord;

@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Registers both food migrations, so files at version 1 or 2 can be opened and brought up to
     * the current schema.
     */
    private MyRoomdb foodDb(String name) {
        return Room.databaseBuilder(app, MyRoomdb.class, name)
                .addMigrations(MyRoomdb.MIGRATION_1_2, MyRoomdb.MIGRATION_2_3).allowMainThreadQueries().build();
    }

    @Test
    public void foodRowsAreStoredUpdatedAndDeleted() {
        DailyFoodDao dao = foodDb("RoomDB1").getFoodDao();
        dao.insert(new DailyFoodEntry(2, "ماست", "Dairy", 150, 2, 6, 5, 7, 0, 5));
        // The row with id 1 goes in second but comes back first, so getAll orders by id and not by
        // insertion.
        dao.insert(new DailyFoodEntry(1, "سیب", "Fruits", 95, 2, 19, 1, 25, 4, 0));
        ArrayList<DailyFoodEntry> rows = dao.getAll();
        assertEquals("سیب", rows.get(0).name);
        // The seventh constructor argument ends up as carbohydrates.
        assertEquals(7, rows.get(1).carbohydrates);

        DailyFoodEntry yoghurt = dao.findById(2);
        yoghurt.calorie = 300;
        // update replaces the row that has the same id. The other columns, such as tableName, keep
        // their values.
        dao.update(yoghurt);
        assertEquals(300, dao.findById(2).calorie);
        assertEquals("Dairy", dao.findById(2).tableName);
        dao.delete(dao.findById(1));
        // findById returns null when no row has that id.
        assertNull(dao.findById(1));
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void sportRowsAreStoredUpdatedAndDeleted() {
        SportDao dao = Room.databaseBuilder(app, MySportRoomdb.class, "RoomDBSport1")
                .addMigrations(MySportRoomdb.MIGRATION).allowMainThreadQueries().build().sportDao();
        dao.insert(new SportRecord(1, "شنا", "Cycling", 240, 2, 6));
        dao.insert(new SportRecord(2, "دویدن", "Running", 300, 2, 6));
        SportRecord swim = dao.findById(1);
        swim.calorie = 330;
        swim.model = 3;
        dao.update(swim);
        assertEquals(330, dao.findById(1).calorie);
        assertEquals(3, dao.findById(1).model);
        dao.delete(dao.findById(2));
        assertEquals(1, dao.findAll().size());
    }

    @Test
    public void favouritesAndHistory() {
        FavoriteDao favorites = Room.databaseBuilder(app, FavoriteRoomdb.class, "FavoriteDB")
                .allowMainThreadQueries().build().favoriteDao();
        favorites.insertFavorite(new Entry("سیب", 1, "میوه ها"));
        favorites.insertFavorite(new Entry("ماست", 2, "لبنیات"));
        assertEquals("لبنیات", favorites.getFavoriteById(2).parent);
        assertEquals(1, favorites.getFavoritesByName("سیب").size());
        // getFavoritesByName returns a raw list, so the element is cast back to Entry before it is
        // deleted.
        favorites.delete((Entry) favorites.getFavoritesByName("سیب").get(0));
        assertEquals(1, favorites.getAllFavorites().size());

        HistoryRoomdb history = Room.databaseBuilder(app, HistoryRoomdb.class, "HistoryDB").allowMainThreadQueries().build();
        HistoryRecord record = new HistoryRecord();
        record.historyId = 1;
        record.begin = "90";
        record.end = "84";
        record.medal = true;
        history.historyDao().insert(record);
        HistoryRecord read = (HistoryRecord) history.historyDao().loadHistory().get(0);
        assertEquals("84", read.end);
        assertTrue(read.medal);
    }

    @Test
    public void olderDayFilesMigrateToTheCurrentSchema() {
        // Builds a version 1 file by hand with only the original three columns, then closes it so
        // Room can open it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("RoomDB5"), null);
        old.execSQL("CREATE TABLE `Foodtb` (`Id` INTEGER NOT NULL, `Food` TEXT, `Calorie` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        old.execSQL("INSERT INTO Foodtb VALUES (1, 'سیب', 95)");
        old.setVersion(1);
        old.close();
        // Opening the file runs 1→2 and then 2→3. The old row keeps its calorie value, and the
        // column added later reads as null.
        DailyFoodEntry apple = foodDb("RoomDB5").getFoodDao().findById(1);
        assertEquals(95, apple.calorie);
        assertNull(apple.tableName);

        SQLiteDatabase sport = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("RoomDBSport5"), null);
        sport.execSQL("CREATE TABLE `Sporttb` (`Id` INTEGER NOT NULL, `Food` TEXT, `ParentName` TEXT, "
                + "`Calorie` INTEGER NOT NULL, `Model` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // A sport file at version 2 that has the table but no rows. After the migration, findAll
        // opens it without error and returns an empty list.
        sport.setVersion(2);
        sport.close();
        assertTrue(Room.databaseBuilder(app, MySportRoomdb.class, "RoomDBSport5").addMigrations(MySportRoomdb.MIGRATION)
                .allowMainThreadQueries().build().sportDao().findAll().isEmpty());
    }
}
