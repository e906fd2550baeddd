/*
 * Casts each emitted value to DineActionProgressData and hands it to the fragment's
 * actionAnimationHelper to start an animation, with no lifecycle checks first.
 */
package app.dine.suborder.cart.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment

class ActionProgressObserver<T>(
    val fragment: DineSuborderCartFragment
) : Observer<T> {
    override fun onChanged(o: T?) {
        val data = (o as DineActionProgressData)
        fragment.actionAnimationHelper.startAnimation(data)
    }
}
