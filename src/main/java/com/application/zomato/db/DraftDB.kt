/*
 * Declares the Room database that stores draft entities, uses Converters for custom column types,
 * and exposes its access object through draftDao.
 */
package com.application.zomato.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.drafts.local.storage.Converters
import app.drafts.storage.DraftEntity
import app.drafts.storage.EmptyMarker

/**
 * exportSchema is false, so Room writes no schema file for version 3.
 */
@Database(
        entities = [DraftEntity::class],
        version = 3,
        exportSchema = false
)
@TypeConverters(
    Converters::class
)
abstract class DraftDB : RoomDatabase() {

    abstract fun draftDao(): EmptyMarker

    companion object
}
