package com.application.zomato.db

import androidx.room.RoomDatabase
import app.drafts.storage.LocationRepository

/**
 * Room database; zLocationDAO() hands out the LocationRepository used to read and clear stored
 * locations.
 */
abstract class ZLocationDB: RoomDatabase() {

    abstract fun zLocationDAO() : LocationRepository

    companion object {
        @Volatile
        var instance: ZLocationDB? = null
        var databaseName: String = "ZLocationDB"
    }
}
