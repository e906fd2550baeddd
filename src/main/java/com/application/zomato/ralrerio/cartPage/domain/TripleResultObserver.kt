/*
 * Observer that discards every emitted value; its shared companion instance is typed for Triple of
 * anything.
 */
package com.application.zomato.ralrerio.cartPage.domain

import androidx.lifecycle.Observer

class TripleResultObserver<T> : Observer<T?> {

    companion object {
        val instance = TripleResultObserver<Triple<*, *, *>>()
    }

    override fun onChanged(t: T?) {
        // Emitted values are intentionally ignored.
    }
}
