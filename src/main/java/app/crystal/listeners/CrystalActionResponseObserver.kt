/*
 * Observer that casts each emitted value to a nullable CrystalActionResponse; a value of any other
 * type throws ClassCastException.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import androidx.lifecycle.Observer

object CrystalActionResponseObserver : Observer<Any?> {
    override fun onChanged(any: Any?) {
        val crystalResponse = any as CrystalActionResponse?
    }

}
