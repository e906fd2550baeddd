/*
 * Hands each progress payload to the animation helper held by the fragment's animationHelperLazy
 * to start an animation. The payload must be a DineActionProgressData or the cast throws.
 */
package app.cart.view

import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData

class DineActionProgressObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as DineActionProgressData
        cartFragment.apply {
            val animationHelper = this@apply.animationHelperLazy.value
            animationHelper.startAnimation(data)
        }
    }
}
