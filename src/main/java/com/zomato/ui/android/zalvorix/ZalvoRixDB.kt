/*
 * Opens a single Room database named zalvorix_db, shared by the whole process, and hands out its
 * DAO through getInstance.
 */
package com.zomato.ui.android.zalvorix

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.zalvorix.local.dao.ZalvoRixDAO

abstract class ZalvoRixDB : RoomDatabase() {

    abstract fun zalvoRixDao(): ZalvoRixDAO

    companion object {
        @Volatile
        var instance: ZalvoRixDB? = null

        /** The app's one zalvorix database, opened on first use. */
        fun getInstance(context: Context): ZalvoRixDB =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops threads that raced past the first
                // from building two databases.
                instance ?: Room.databaseBuilder(context.applicationContext, ZalvoRixDB::class.java, "zalvorix_db")
                    .build().also { instance = it }
            }
    }
}
