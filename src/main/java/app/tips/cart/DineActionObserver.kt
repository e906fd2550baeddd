/*
 * Observer that casts each emitted value to DineActionProgressData and starts the sheet's action
 * animation with it.
 */
package app.tips.cart

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData

class DineActionObserver<T>(private val sheet: TipsCartBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        sheet.actionAnimationHelper.startAnimation(t as DineActionProgressData)
    }
}
