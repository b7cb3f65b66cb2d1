package app.support;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One schema step between two versions; kind picks the tables it changes.
 */
public final class BoundedRange extends Migration {
    public final int kind;

    public BoundedRange(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    /**
     * The earlier schemas as far as the code shows them: the first Foodtb had no table or unit
     * columns, and the nutrient columns came with version 3 of both tables.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                db.execSQL("ALTER TABLE `Foodtb` ADD COLUMN `ParentName` TEXT");
                db.execSQL("ALTER TABLE `Foodtb` ADD COLUMN `Model` INTEGER NOT NULL DEFAULT 0");
                return;
            case 1:
                db.execSQL("ALTER TABLE `Foodtb` ADD COLUMN `Sugar` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `Foodtb` ADD COLUMN `Protein` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `Foodtb` ADD COLUMN `Carbohydrates` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `Foodtb` ADD COLUMN `Fiber` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `Foodtb` ADD COLUMN `Fat` INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                db.execSQL("ALTER TABLE `Sporttb` ADD COLUMN `Protein` INTEGER NOT NULL DEFAULT 0");
        }
    }
}
