package com.library.tonguestun.faworderingsdk.menu.api.models.db

import androidx.room.RoomDatabase
import app.menu.db.MenuDao

/**
 * The ordering SDK's saved cart: counters (DbRenteNix) and their items (DbMenuItem).
 */
abstract class MenuDB : RoomDatabase() {
    abstract fun menuDAO(): MenuDao
}
