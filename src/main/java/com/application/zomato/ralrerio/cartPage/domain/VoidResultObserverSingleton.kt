package com.application.zomato.ralrerio.cartPage.domain

import androidx.lifecycle.Observer

class VoidResultObserverSingleton<T> : Observer<T> {

    companion object {
        /**
         * A single shared no-op instance for Void streams; every emitted value is dropped.
         */
        val instance = VoidResultObserverSingleton<Void?>()
    }

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: T) {
        // Emitted values are intentionally ignored.
    }
}
