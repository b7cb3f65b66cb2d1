package com.evneno.challenge;

import app.support.FavoriteDao;

import persistence.Transaction;

/**
 * Database that exposes a single DAO. FavoriteRoomdb_Impl implements it.
 */
public abstract class FavoriteRoomdb extends Transaction {

   public abstract FavoriteDao favoriteDao();
   
}
