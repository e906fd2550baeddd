/*
 * Forwards each non-null action item emitted by a LiveData to EditionOverlayHelper, but only while
 * the fragment is added and its activity is neither finishing nor destroyed.
 */
package app.edition.form.additional.listeners

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.library.edition.misc.models.EditionActionItemData

class ActionItemObserver<T>(val fragment: EditionFormAdditionalFragment) : Observer<T> {
    override fun onChanged(changedData: T) {
        // A null emission is skipped, while a value of another type throws a ClassCastException at
        // this cast.
        val data = changedData as EditionActionItemData?
        data?.let {
            (if (fragment?.isAdded == true) fragment else null)
                ?.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        EditionOverlayHelper.handleActionItem(activity, it)
                    }
                }
        }
    }
}
