package com.evneno.challenge;

import o1.v_2;

import app.support.HistoryRepository;

public abstract class HistoryRoomdb extends v_2 {
    /**
     * Implemented in HistoryRoomdb_Impl, which hands out one shared instance.
     */
    public abstract HistoryRepository historyDao();
}
