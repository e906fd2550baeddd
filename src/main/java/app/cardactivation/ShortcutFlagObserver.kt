/*
 * Copies each non-null Boolean into the view model's isSubmitting flag, which ButtonClickListener
 * and ActivationResponseObserver later read.
 */
package app.cardactivation

import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment

class ShortcutFlagObserver(val fragment: EditionCardTrackingFragment) : Observer<Boolean?> {
    override fun onChanged(data: Boolean?) {
        data ?: return
        fragment.viewModel.isSubmitting = data
    }
}
