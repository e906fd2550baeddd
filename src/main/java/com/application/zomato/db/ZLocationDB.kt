/*
 * Room database exposing one location DAO, shared as a single lazily built instance.
 */
package com.application.zomato.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.application.zomato.app.ZomatoApp
import app.drafts.storage.LocationRepository

abstract class ZLocationDB: RoomDatabase() {

    abstract fun zLocationDAO() : LocationRepository

    companion object {
        /**
         * Volatile so that other threads see the built instance without taking the lock.
         */
        @Volatile
        @JvmField
        var instance: ZLocationDB? = null
        var databaseName: String = "ZLocationDB"

        /** The database of the app, opened on first use. */
        @JvmStatic
        fun getInstance(): ZLocationDB? = instance ?: synchronized(this) {
            // Checked again under the lock, so two threads that both saw null build only one
            // database.
            instance ?: Room.databaseBuilder(ZomatoApp.instance, ZLocationDB::class.java, databaseName)
                .build().also { instance = it }
        }
    }
}
