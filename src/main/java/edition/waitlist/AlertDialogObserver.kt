/*
 * Shows the waitlist alert dialog through the router's navigator each time new non-null dialog
 * data arrives.
 */
package edition.waitlist

import androidx.lifecycle.Observer
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.waitlist.EditionWaitlistFragment
import com.zomato.library.edition.waitlist.EditionWaitlistFragmentShowAlertDialogClosure1x1

class AlertDialogObserver<T : EditionAlertDialogData?>(private val fragment: EditionWaitlistFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // Null data, as produced for loading or failed responses, shows nothing.
        val data = t ?: return
        // only show the dialog while the host activity is still alive
        val activity = fragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed } ?: return
        // When the router has no navigator, the safe call shows nothing.
        EditionDeepLinkRouter.navigator?.showAlertDialog(activity, data, EditionWaitlistFragmentShowAlertDialogClosure1x1(activity))
    }
}
