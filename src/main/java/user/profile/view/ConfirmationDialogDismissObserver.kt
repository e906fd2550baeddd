/*
 * Observer that dismisses the dialog, then passes the emitted button's clickAction, if there is
 * one, to the dialog's listener when a listener is set.
 */
package user.profile.view

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.user.view.ActionConfirmationDialogFragment
import com.zomato.ui.lib.data.button.ButtonData

class ConfirmationDialogDismissObserver<T>(
    val dialog: ActionConfirmationDialogFragment
) : Observer<T> {
    override fun onChanged(t: T?) {
        val button = t as ButtonData?
        dialog.dismiss()
        val action = button?.clickAction ?: return
        dialog.listener?.onActionClicked(action)
    }


}
