/*
 * Room database for the history table, exposing HistoryRepository through historyDao().
 */
package com.evneno.challenge;

import androidx.room.RoomDatabase;

import app.support.HistoryRepository;

public abstract class HistoryRoomdb extends RoomDatabase {
    public abstract HistoryRepository historyDao();
}
