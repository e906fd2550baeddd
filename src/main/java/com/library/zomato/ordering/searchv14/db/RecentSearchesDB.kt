/*
 * Keeps one process-wide Room database, named by dbName, and hands out its recent-search DAO.
 * getInstance builds the database lazily, using double-checked locking on the companion.
 */
package com.library.zomato.ordering.searchv14.db

import android.content.Context
import androidx.room.Room

import androidx.room.RoomDatabase
import search.recent.data.RecentSearchDao

abstract class RecentSearchesDB : RoomDatabase() {
    abstract fun getRecentSearchesDao(): RecentSearchDao

    companion object {
        @Volatile
        @JvmField
        var instance: RecentSearchesDB? = null
        @JvmField
        var dbName: String = "RECENTSEARCHES"

        /** The shared database, built on first use (Room finds the generated RecentSearchesDB_Impl). */
        @JvmStatic
        fun getInstance(context: Context): RecentSearchesDB =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two racing callers from each building a
                // database. applicationContext avoids holding on to an Activity.
                instance ?: Room.databaseBuilder(context.applicationContext, RecentSearchesDB::class.java, dbName)
                    .build().also { instance = it }
            }
    }
}
