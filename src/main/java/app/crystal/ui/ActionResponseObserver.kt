/*
 * Observer that casts each emitted value to a nullable CrystalActionResponse; null passes, and a
 * value of any other type throws ClassCastException.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import androidx.lifecycle.Observer

object ActionResponseObserver : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val actionResponse = o as CrystalActionResponse?
    }
}
