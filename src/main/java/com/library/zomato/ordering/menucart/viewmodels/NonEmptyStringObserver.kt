/*
 * Reads each observed value as a nullable string and builds a ConsumableEvent only for non-blank
 * ones; the companion holds a shared instance.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.Observer
import app.analytics5.ConsumableEvent

internal class NonEmptyStringObserver<T> : Observer<T> {
    override fun onChanged(value: T) {
        val string = value as String?
        if (string.isNullOrBlank().not()) {
            ConsumableEvent(string!!)
        }
    }

    companion object {
        val instance = NonEmptyStringObserver<Any>()
    }
}
