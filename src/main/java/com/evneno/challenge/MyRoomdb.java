/*
 * Abstract Room database whose table access goes through getFoodDao; it also shares two
 * BoundedRange constants.
 */
package com.evneno.challenge;

import app.support.BoundedRange;
import app.support.DailyFoodDao;

import androidx.room.RoomDatabase;

public abstract class MyRoomdb extends RoomDatabase {
    public static final BoundedRange MIGRATION_1_2 = new BoundedRange(1, 2, 0);
    public static final BoundedRange MIGRATION_2_3 = new BoundedRange(2, 3, 1);
    public abstract DailyFoodDao getFoodDao();
}
