/*
 * Room database "caller_id" with one table mapping a masked phone number to provider and type;
 * getDatabase lazily builds one shared instance, and the DAO clears, bulk-inserts and looks up
 * rows.
 */
package com.library.zomato.calleridprovider.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CalleridDb.MaskedNumber::class], version = 1, exportSchema = false)
abstract class CalleridDb : RoomDatabase() {

    @Entity(tableName = "masked_numbers")
    data class MaskedNumber(@PrimaryKey @JvmField val number: String, @JvmField val provider: String, @JvmField val type: String)

    @Dao
    interface NumberDao {
        @Query("DELETE FROM masked_numbers")
        suspend fun clear()

        /**
         * number is the primary key and Room's default abort strategy applies, so a number
         * repeated in the list or already stored makes the insert throw.
         */
        @Insert
        suspend fun insertAll(numbers: List<MaskedNumber>)

        @Query("SELECT * FROM masked_numbers WHERE number = :number")
        fun getMaskedNumber(number: String): MaskedNumber?
    }

    abstract fun getNumberDao(): NumberDao

    fun numberDao(): NumberDao = getNumberDao()

    companion object {
        @Volatile
        private var instance: CalleridDb? = null
        fun getDatabase(context: Context): CalleridDb {
            // Double-checked locking: the volatile read skips the lock once built, and the recheck
            // inside the lock stops a second build.
            instance?.let { return it }
            synchronized(this) {
                if (instance == null)
                    instance = Room.databaseBuilder(context, CalleridDb::class.java, "caller_id").build()
                return instance!!
            }
        }
    }
}
