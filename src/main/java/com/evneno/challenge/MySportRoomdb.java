/*
 * Abstract Room database for daily sport records, reached through one DAO, with the migration that
 * SportActivity adds before building it.
 */
package com.evneno.challenge;

import app.support.BoundedRange;
import app.support.SportDao;

import androidx.room.RoomDatabase;

public abstract class MySportRoomdb extends RoomDatabase {

    public static final BoundedRange MIGRATION
            = new BoundedRange(2, 3, 2);

    public abstract SportDao sportDao();

}
