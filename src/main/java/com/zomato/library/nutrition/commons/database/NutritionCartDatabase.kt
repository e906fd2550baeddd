/*
 * Room database holding one table of cart entries, exposed as a single instance that is built on
 * first request and then shared across the process.
 */
package com.zomato.library.nutrition.commons.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.nutrition.cart.db.NutritionCartDao
import app.nutrition.cart.db.NutritionCartDbEntry

@Database(entities = arrayOf(NutritionCartDbEntry::class), version = 1, exportSchema = false)
abstract class NutritionCartDatabase : RoomDatabase() {
    abstract fun cartDao(): NutritionCartDao

    companion object {
        const val DATABASE_NAME = "nutrition-cart-database"

        @Volatile
        private var instance: NutritionCartDatabase? = null

        fun getInstance(context: Context): NutritionCartDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, NutritionCartDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
    }
}
