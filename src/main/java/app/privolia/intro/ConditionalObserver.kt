/*
 * Delivers only the first value that passes the predicate, detaching itself from the source before
 * handing that value to the delegate.
 */
package app.privolia.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ConditionalObserver<T>(
    val source: LiveData<T>,
    val predicate: (T) -> Boolean,
    val delegate: Observer<T>
) : Observer<T> {
    override fun onChanged(t: T) {
        if (predicate(t)) {
            source.removeObserver(this)
            delegate.onChanged(t)
        }
    }
}
