/*
 * Supplies Room's open helper with the schema work for four separate databases, with kind picking
 * which one: 0 for Favoritetb, 1 for Historytb, 2 for Foodtb, and any other value for Sporttb.
 * createAllTables builds that one table plus room_master_table and its identity hash, and
 * onValidateSchema compares the table in the file with the column set the code expects. onCreate,
 * onOpen and dropAllTables hand the event on to the callbacks list of the matching generated
 * database class, so the database passed in must be the class that matches kind or those casts
 * throw ClassCastException.
 */
package app.support;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evneno.challenge.FavoriteRoomdb_Impl;
import com.evneno.challenge.HistoryRoomdb_Impl;
import com.evneno.challenge.MyRoomdb_Impl;
import com.evneno.challenge.MySportRoomdb_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * dropAllTables, onCreate and onOpen cast this to one of four generated classes according to
     * kind, with no null or type check before the cast.
     */
    public final RoomDatabase database;
    /**
     * 0 is Favoritetb, 1 Historytb, 2 Foodtb; every other value, including negatives, falls into
     * the Sporttb branch of each switch.
     */
    public final int kind;

    /**
     * version goes to the superclass untouched; kind picks both the SQL and the cast in every
     * method.
     */
    public DatabaseSchemaDelegate(RoomDatabase database, int version, int kind) {
        super(version);
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Each branch touches only its own table, and IF NOT EXISTS lets the statements run again
        // over an existing file without error or data loss.
        switch (this.kind) {
            case 0:
                // Columns and NOT NULL flags here must match the descriptors built in onValidateSchema for kind
                // 0; changing only one side makes that check fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Favoritetb` (`Id` INTEGER NOT NULL, `Name` TEXT, `Parent` TEXT, PRIMARY KEY(`Id`))");
                // room_master_table holds a single row with id 42; INSERT OR REPLACE overwrites
                // that row each time, so the table never holds more than one hash however often
                // this runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41dfda344ae5fd4c265198ae9ffab1cb')");
                return;
            case 1:
                // Keep in step with the five descriptors for kind 1 in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Historytb` (`Id` INTEGER NOT NULL, `Begin` TEXT, `End` TEXT, `Change` TEXT, `Medal` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
                // Same master table and row id as every other kind; only the hash string differs,
                // because each kind lives in its own database file.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7e3bc9a2d8ef0d2f044da13b0bb7b12')");
                return;
            case 2:
                // Ten columns, all listed again in hashMap3 for kind 2. Sugar, Protein,
                // Carbohydrates, Fiber and Fat are NOT NULL here; migration from an older file
                // adds them with DEFAULT 0, so old rows read back as zero.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Foodtb` (`Id` INTEGER NOT NULL, `Food` TEXT, `ParentName` TEXT, `Calorie` INTEGER NOT NULL, `Model` INTEGER NOT NULL, `Sugar` INTEGER NOT NULL, `Protein` INTEGER NOT NULL, `Carbohydrates` INTEGER NOT NULL, `Fiber` INTEGER NOT NULL, `Fat` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85f05e078927801d2020ac3c8d687b9b')");
                return;
            default:
                // Six columns that reuse the Foodtb names Food, ParentName, Calorie and Model,
                // with Protein the only nutrient column; hashMap4 must list exactly these six.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Sporttb` (`Id` INTEGER NOT NULL, `Food` TEXT, `ParentName` TEXT, `Calorie` INTEGER NOT NULL, `Model` INTEGER NOT NULL, `Protein` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1dcae9dd8c393b67cbaf4d5fee611707')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the single table for this kind and leaves room_master_table in place.
        switch (this.kind) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `Favoritetb`");
                // A null callbacks list skips notification, but the table has already been dropped
                // by the line above.
                List list = ((FavoriteRoomdb_Impl) this.database).callbacks();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
            case 1:
                db.execSQL("DROP TABLE IF EXISTS `Historytb`");
                List list2 = ((HistoryRoomdb_Impl) this.database).callbacks();
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        ((RoomDatabase.Callback) it2.next()).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS `Foodtb`");
                List list3 = ((MyRoomdb_Impl) this.database).callbacks();
                if (list3 != null) {
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        ((RoomDatabase.Callback) it3.next()).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
            default:
                db.execSQL("DROP TABLE IF EXISTS `Sporttb`");
                List list4 = ((MySportRoomdb_Impl) this.database).callbacks();
                if (list4 != null) {
                    Iterator it4 = list4.iterator();
                    while (it4.hasNext()) {
                        ((RoomDatabase.Callback) it4.next()).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // No SQL runs here; table creation belongs to createAllTables, and this only tells each
        // registered callback, in list order, that the database was created.
        switch (this.kind) {
            case 0:
                List list = ((FavoriteRoomdb_Impl) this.database).callbacks();
                // With no callbacks registered the method returns without doing anything.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                    return;
                }
                return;
            case 1:
                List list2 = ((HistoryRoomdb_Impl) this.database).callbacks();
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        ((RoomDatabase.Callback) it2.next()).onCreate(db);
                    }
                    return;
                }
                return;
            case 2:
                List list3 = ((MyRoomdb_Impl) this.database).callbacks();
                if (list3 != null) {
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        ((RoomDatabase.Callback) it3.next()).onCreate(db);
                    }
                    return;
                }
                return;
            default:
                List list4 = ((MySportRoomdb_Impl) this.database).callbacks();
                if (list4 != null) {
                    Iterator it4 = list4.iterator();
                    while (it4.hasNext()) {
                        ((RoomDatabase.Callback) it4.next()).onCreate(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The open handle goes to the database's invalidation tracker before the callbacks are told,
     * in the same order for every kind.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                ((FavoriteRoomdb_Impl) this.database).internalInitInvalidationTracker(db);
                List list = ((FavoriteRoomdb_Impl) this.database).callbacks();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                    return;
                }
                return;
            case 1:
                ((HistoryRoomdb_Impl) this.database).internalInitInvalidationTracker(db);
                List list2 = ((HistoryRoomdb_Impl) this.database).callbacks();
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        ((RoomDatabase.Callback) it2.next()).onOpen(db);
                    }
                    return;
                }
                return;
            case 2:
                ((MyRoomdb_Impl) this.database).internalInitInvalidationTracker(db);
                List list3 = ((MyRoomdb_Impl) this.database).callbacks();
                if (list3 != null) {
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        ((RoomDatabase.Callback) it3.next()).onOpen(db);
                    }
                    return;
                }
                return;
            default:
                ((MySportRoomdb_Impl) this.database).internalInitInvalidationTracker(db);
                List list4 = ((MySportRoomdb_Impl) this.database).callbacks();
                if (list4 != null) {
                    Iterator it4 = list4.iterator();
                    while (it4.hasNext()) {
                        ((RoomDatabase.Callback) it4.next()).onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Left empty for all kinds, so nothing extra runs once migrations finish.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // All four branches make the same call, so kind has no effect here;
        // DBUtil.dropFtsSyncTriggers removes FTS sync triggers from the file before any migration
        // runs.
        switch (this.kind) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 1:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 2:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    /**
     * Reads the table as it exists in the file through TableInfo.read and compares it with the
     * shape the code expects. A match returns ValidationResult(true, null). Otherwise it returns false with a message
     * that names the table and prints both shapes, so the mismatch can be read directly.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each branch builds its expected TableInfo from scratch on every call, reads the live
        // table and compares the two with equals.
        switch (this.kind) {
            case 0:
                HashMap hashMap = new HashMap(3);
                // The boolean mirrors NOT NULL in the CREATE statement. The fourth argument is 1
                // only for Id, the PRIMARY KEY column. Both must agree with createAllTables for equals to
                // succeed.
                hashMap.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                // Nullable TEXT column, so the third argument is false and the fourth, the
                // primary-key position, is 0.
                hashMap.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                hashMap.put("Parent", new TableInfo.Column("Parent", "TEXT", false, 0, null, 1));
                // The two empty sets mean no foreign keys and no indexes are expected, so an index
                // that exists only in the file makes the comparison fail.
                TableInfo expected = new TableInfo("Favoritetb", hashMap, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(db, "Favoritetb");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message starts with the table name and puts the qualified entity class name
                // in parentheses before the two printed shapes.
                return new RoomOpenHelper.ValidationResult(false, "Favoritetb(com.evneno.challenge.Favoritetb).\n Expected:\n" + String.valueOf(expected) + "\n Found:\n" + String.valueOf(found));
            case 1:
                // Capacity 5 matches the five columns of the Historytb CREATE statement.
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                hashMap2.put("Begin", new TableInfo.Column("Begin", "TEXT", false, 0, null, 1));
                hashMap2.put("End", new TableInfo.Column("End", "TEXT", false, 0, null, 1));
                hashMap2.put("Change", new TableInfo.Column("Change", "TEXT", false, 0, null, 1));
                // Medal is the only NOT NULL column apart from Id, matching INTEGER NOT NULL in
                // createAllTables.
                hashMap2.put("Medal", new TableInfo.Column("Medal", "INTEGER", true, 0, null, 1));
                TableInfo expected2 = new TableInfo("Historytb", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo found2 = TableInfo.read(db, "Historytb");
                if (expected2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Historytb(com.evneno.challenge.Historytb).\n Expected:\n" + String.valueOf(expected2) + "\n Found:\n" + String.valueOf(found2));
            case 2:
                // Ten entries for the ten Foodtb columns; for example, a file whose Foodtb has no
                // Fat column reads back with nine columns, equals returns false and the message
                // prints both shapes.
                HashMap hashMap3 = new HashMap(10);
                hashMap3.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                hashMap3.put("Food", new TableInfo.Column("Food", "TEXT", false, 0, null, 1));
                hashMap3.put("ParentName", new TableInfo.Column("ParentName", "TEXT", false, 0, null, 1));
                hashMap3.put("Calorie", new TableInfo.Column("Calorie", "INTEGER", true, 0, null, 1));
                hashMap3.put("Model", new TableInfo.Column("Model", "INTEGER", true, 0, null, 1));
                hashMap3.put("Sugar", new TableInfo.Column("Sugar", "INTEGER", true, 0, null, 1));
                hashMap3.put("Protein", new TableInfo.Column("Protein", "INTEGER", true, 0, null, 1));
                hashMap3.put("Carbohydrates", new TableInfo.Column("Carbohydrates", "INTEGER", true, 0, null, 1));
                hashMap3.put("Fiber", new TableInfo.Column("Fiber", "INTEGER", true, 0, null, 1));
                hashMap3.put("Fat", new TableInfo.Column("Fat", "INTEGER", true, 0, null, 1));
                TableInfo expected3 = new TableInfo("Foodtb", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo found3 = TableInfo.read(db, "Foodtb");
                if (expected3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Foodtb(com.evneno.challenge.Foodtb).\n Expected:\n" + String.valueOf(expected3) + "\n Found:\n" + String.valueOf(found3));
            default:
                // Six entries, matching the Sporttb statement in createAllTables. The table name Sporttb is
                // also the fallback for unknown kinds.
                HashMap hashMap4 = new HashMap(6);
                hashMap4.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                hashMap4.put("Food", new TableInfo.Column("Food", "TEXT", false, 0, null, 1));
                hashMap4.put("ParentName", new TableInfo.Column("ParentName", "TEXT", false, 0, null, 1));
                hashMap4.put("Calorie", new TableInfo.Column("Calorie", "INTEGER", true, 0, null, 1));
                hashMap4.put("Model", new TableInfo.Column("Model", "INTEGER", true, 0, null, 1));
                hashMap4.put("Protein", new TableInfo.Column("Protein", "INTEGER", true, 0, null, 1));
                TableInfo expected4 = new TableInfo("Sporttb", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo found4 = TableInfo.read(db, "Sporttb");
                if (expected4.equals(found4)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Sporttb(com.evneno.challenge.Sporttb).\n Expected:\n" + String.valueOf(expected4) + "\n Found:\n" + String.valueOf(found4));
        }
    }
}
