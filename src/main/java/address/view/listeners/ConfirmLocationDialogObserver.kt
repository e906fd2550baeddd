/*
 * For each non-null emission, the value is cast to a pair of strings and shown as a
 * non-cancellable ZCustomDialog with AppTheme: first is the title, second the message. The "no"
 * label sits on the positive button, which just closes the dialog, and "yes" on the negative
 * button, which goes back.
 */
package address.view.listeners

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import dialog.listeners.ZCustomDialog

class ConfirmLocationDialogObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {

    override fun onChanged(dialogText: T) {
        (dialogText as Pair<String, String>?)?.let { text ->
            val ctx = ContextThemeWrapper(fragment.activity, R.style.AppTheme)
            ZCustomDialog.Builder(ctx).apply {
                titleText = text.first
                messageText = text.second
                setPositiveButton(R.string.no)
                setNegativeButton(R.string.yes)
                // The listener gets this observer so it can reach the fragment and its activity.
                listener = ConfirmLocationDialogListener(this@ConfirmLocationDialogObserver)
            }.show()
                .setCancelable(false)
        }
    }

}
