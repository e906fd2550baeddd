/*
 * Room DAO that inserts one story row or a whole list, replacing any stored row whose primary key
 * clashes.
 */
package com.library.zomato.ordering.aldaNor.db

import app.aldanor.db.ZStoryDataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface AldaNorDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addZStory(zStoryDataSource: ZStoryDataSource)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAldaNor(zStoryDataSource: List<ZStoryDataSource>)

}
