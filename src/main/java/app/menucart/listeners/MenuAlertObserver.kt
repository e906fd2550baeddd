/*
 * Shows a dine alert dialog on the menu fragment's activity for each non-null AlertActionData
 * emitted by a LiveData.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuFragmentSetupObserversClosure1x42x1x1
import com.zomato.ui.lib.data.action.AlertActionData

class MenuAlertObserver<T>(val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // The cast throws if T is some other non-null type; a null emission is ignored.
        val alertActionData = o as AlertActionData?
        if (alertActionData != null && fragment.isAdded) {
            val activity = fragment.activity
            // Skips the dialog when the fragment is detached or its activity is finishing or
            // destroyed, so no dialog is attached to a dying window.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                DineUtils.showDineDialog(activity, alertActionData, MenuFragmentSetupObserversClosure1x42x1x1)
            }
        }
    }
}
