package dialog.listeners

import android.view.View
import com.zomato.ui.android.dialogs.ZBlurDialogFragment

/**
 * A tap on the blurred backdrop outside the list: dismisses the dialog.
 */
class DismissClickListener(val fragment: ZBlurDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
