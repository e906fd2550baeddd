/*
 * Forwards an action item from an observed value to the overlay helper, but only while the
 * fragment is attached and its activity is neither finishing nor destroyed. Values of any other
 * type are ignored.
 */
package app.edition.paybill.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.paybill.EditionPayBillFragment
import app.edition.overlay.EditionOverlayHelper

class ActionItemObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val actionItem = data as? EditionActionItemData ?: return
        if (!fragment.isAdded) return
        val activityRef = fragment.activity ?: return
        if (activityRef.isFinishing || activityRef.isDestroyed) return

        EditionOverlayHelper.handleActionItem(activityRef, actionItem)
    }
}
