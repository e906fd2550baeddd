/*
 * Observer that casts each emitted value to a nullable CrystalResponse; any other type throws
 * ClassCastException.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import androidx.lifecycle.Observer

object CrystalResponseObserver : Observer<Any?> {
    override fun onChanged(any: Any?) {
        val crystalResponse = any as CrystalResponse?
    }

}
