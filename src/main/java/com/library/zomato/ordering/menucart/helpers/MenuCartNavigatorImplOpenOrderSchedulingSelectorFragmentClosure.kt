/*
 * Shows the order schedule selector dialog for the given model, attaching the click listener when
 * one is supplied.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment

class MenuCartNavigatorImplOpenOrderSchedulingSelectorFragmentClosure(val schedulingModel: OrderScheduleSelectorFragment.InitModel?,
                                                val listener: OrderScheduleSelectorFragment.ButtonClickListener?) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A null model returns at once, so nothing is shown and the listener is never attached.
        val fragment = OrderScheduleSelectorFragment.newInstance(schedulingModel ?: return)
        // The listener is set before show, so it is in place when the dialog first appears.
        listener?.let {
            fragment.setButtonClickListener(it)
        }
        fragment.show(activity.supportFragmentManager, "OrderSchedulingSelectorFragment")
    }
}
