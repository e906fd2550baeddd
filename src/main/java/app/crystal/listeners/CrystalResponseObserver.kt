package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import androidx.lifecycle.Observer as u

/**
 * Observes responses without acting on them.
 */
object CrystalResponseObserver : u<Any?> {
    override fun onChanged(any: Any?) {
        val crystalResponse = any as CrystalResponse?
    }

}
