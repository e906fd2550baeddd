/*
 * Observer that, for non-null ActionConfirmationData, shows a new ActionConfirmationDialogFragment
 * in the fragment's child fragment manager, with the fragment's view model as its listener, but
 * only while the companion isVisible flag is false.
 */
package user.profile.view

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData
import com.library.tonguestun.faworderingsdk.user.view.ActionConfirmationDialogFragment
import com.library.tonguestun.faworderingsdk.user.view.FwUserProfileFragment

class ConfirmationDialogShowObserver<T>(
    val fragment: FwUserProfileFragment
) : Observer<T> {
    override fun onChanged(t: T?) {
        val data = t as ActionConfirmationData?
        if (data != null) {
            // The dialog is built before the isVisible check, so when the flag is true the new
            // instance is simply dropped.
            val dialog = ActionConfirmationDialogFragment.newInstance(data)
            if (!ActionConfirmationDialogFragment.isVisible) {
                dialog.listener = fragment.viewModel
                dialog.show(fragment.childFragmentManager, "ActionConfirmationDialogFragment")
            }
        }
    }
}
