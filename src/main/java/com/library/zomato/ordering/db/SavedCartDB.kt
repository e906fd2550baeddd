/*
 * Room database exposing the DAO through which the saved cart is read.
 */
package com.library.zomato.ordering.db

import androidx.room.RoomDatabase
import f.a.a.a.cart.CartSource

abstract class SavedCartDB : RoomDatabase() {
    abstract fun savedCartDao(): CartSource

    companion object
}
