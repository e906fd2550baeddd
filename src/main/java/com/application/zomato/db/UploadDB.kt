/*
 * Declares the Room database that stores sync entities, shares the draft database's Converters
 * type converters, and exposes its access object through uploadDao.
 */
package com.application.zomato.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.drafts.local.storage.Converters
import app.drafts.local.storage.SyncEntity
import app.drafts.storage.SyncMarker

/**
 * exportSchema is false, so Room writes no schema file for version 3.
 */
@Database(
        entities = [SyncEntity::class],
        version = 3,
        exportSchema = false
)
@TypeConverters(
    Converters::class
)
abstract class UploadDB : RoomDatabase() {

    abstract fun uploadDao(): SyncMarker

    companion object
}
