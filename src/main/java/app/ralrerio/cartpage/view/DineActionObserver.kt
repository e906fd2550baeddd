/*
 * Starts the fragment's cart action animation for every non-null progress value. Null emissions
 * are dropped before they reach the helper.
 */
package app.ralrerio.cartpage.view

import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData

class DineActionObserver(
    val fragment: RalreRioCartFragment
) : Observer<DineActionProgressData?> {
    override fun onChanged(it: DineActionProgressData?) {
        it ?: return
        fragment.cartActionAnimationHelper.startAnimation(it)
    }
}
