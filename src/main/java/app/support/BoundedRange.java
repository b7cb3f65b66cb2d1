package app.support;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Passes the first two values up and keeps the third as limit.
 */
public final class BoundedRange extends Migration {
    public final int limit;

    public BoundedRange(int i, int i2, int i3) {
        super(i, i2);
        this.limit = i3;
    }

    /**
     * The earlier schemas as far as the code shows them: the first Foodtb had no table or unit
     * columns, and the nutrient columns came with version 3 of both tables.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.limit) {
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
