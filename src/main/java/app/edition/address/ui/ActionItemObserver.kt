/*
 * Runs an action item from LiveData on the fragment's host activity, but only while the fragment
 * is attached and that activity is neither finishing nor destroyed; null data does nothing.
 */
package app.edition.address.ui

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.address.views.EditionAddressFragment
import com.zomato.library.edition.misc.models.EditionActionItemData

class ActionItemObserver<T>(val fragment: EditionAddressFragment) : Observer<T> {
    override fun onChanged(data: T) {
        (data as EditionActionItemData?)?.let { item ->
            val context = if (fragment.isAdded) {
                fragment
            } else null
            context?.activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    EditionOverlayHelper.handleActionItem(it, item)
                }
            }
        }
    }
}
