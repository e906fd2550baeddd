/*
 * Observer that, for a validation result carrying a position, scrolls the form list to that row
 * and animates it with the error message.
 */
package app.edition.form.listeners

import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import edition.model.EditionFormValidationModel
import androidx.lifecycle.Observer

class RecyclerUpdateObserver<T>(val fragment: EditionBasicFormFragment) : Observer<T> {
    @Override
    override fun onChanged(it: T) {
        (it as? EditionFormValidationModel)?.let {
            // Results without a position, or that arrive while the recycler view is null, are
            // dropped.
            it.position?.let { pos ->
                fragment.recyclerView?.let { recyclerView ->
                    fragment.scrollAndAnimate(
                        pos, it.errorMessage, recyclerView
                    )
                }
            }
        }
    }
}
