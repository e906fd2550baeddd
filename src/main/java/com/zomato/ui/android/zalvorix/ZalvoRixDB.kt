package com.zomato.ui.android.zalvorix

import androidx.room.RoomDatabase
import app.data.zalvorix.local.dao.ZalvoRixDAO

abstract class ZalvoRixDB : RoomDatabase() {

    abstract fun zalvoRixDao(): ZalvoRixDAO

    companion object {
        @Volatile
        var instance: ZalvoRixDB? = null
    }
}
