/*
 * Room database over ZStoryEntity that hands out one shared instance per process, built lazily
 * from the given Context under the fixed name "AldaNorDB".
 */
package com.library.zomato.ordering.aldaNor.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.aldanor.db.ZStoryDataSource
import app.aldanor.db.ZStoryEntity

@Database(
        entities = [ZStoryEntity::class],
        version = 1,
        exportSchema = false
)

abstract class AldaNorDb : RoomDatabase() {

    abstract fun getAldaNorDAO(): ZStoryDataSource

    companion object {

        @Volatile
        private var instance: AldaNorDb? = null

        private var DB_NAME: String = "AldaNorDB"

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second
         * check inside synchronized stops two racing threads from each building a database.
         */
        fun getInstance(context: Context): AldaNorDb =
                instance ?: synchronized(this) {
                    instance ?: Room.databaseBuilder(context, AldaNorDb::class.java, DB_NAME).build().also {
                        instance = it
                    }
                }

    }

}
