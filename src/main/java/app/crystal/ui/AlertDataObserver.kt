/*
 * Observer that casts each emitted value to a nullable AlertData; null passes, and other types
 * throw.
 */
package app.crystal.ui

import com.zomato.library.garsario.model.AlertData
import androidx.lifecycle.Observer

object AlertDataObserver : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val alert = o as AlertData?
    }
}
