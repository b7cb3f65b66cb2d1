/*
 * Declares a Room database whose only data access goes through FavoriteDao.
 */
package com.evneno.challenge;

import app.support.FavoriteDao;

import androidx.room.RoomDatabase;

public abstract class FavoriteRoomdb extends RoomDatabase {

   public abstract FavoriteDao favoriteDao();
   
}
