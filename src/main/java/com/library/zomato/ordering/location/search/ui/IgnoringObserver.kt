package com.library.zomato.ordering.location.search.ui

import androidx.lifecycle.Observer

class IgnoringObserver<T> : Observer<Any?> {

    companion object {
        /**
         * One shared instance is enough because the observer keeps no state.
         */
        val instance = IgnoringObserver<Any?>()
    }

    // The emitted value carries no data and is ignored
    override fun onChanged(o: Any?) {
        // A non-Unit value, including null, makes this cast throw.
        val unit = o as Unit
    }
}
