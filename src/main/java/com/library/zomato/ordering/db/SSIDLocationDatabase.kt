/*
 * Room database exposing the nullable DAO that stores and looks up locations by SSID.
 */
package com.library.zomato.ordering.db

import androidx.room.RoomDatabase
import f.a.a.a.cart.CartObserver

abstract class SSIDLocationDatabase : RoomDatabase() {
    abstract fun ssidLocationDao(): CartObserver?

    companion object
}
