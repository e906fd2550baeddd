/*
 * Observes confirmation progress data but ignores every value, so posted progress has no effect
 * through this observer.
 */
package app.gold.cart.callbacks

import androidx.lifecycle.Observer
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData

class DineProgressObserver<T>(val fragment: CyraTixFragment) :
    Observer<DineActionProgressData?> {
    override fun onChanged(t: DineActionProgressData?) {
        // The fragment does nothing with progress data
    }
}
