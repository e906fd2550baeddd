package dialog.listeners

import android.view.View
import com.zomato.ui.android.dialogs.ZBlurDialogFragment

/**
 * The blur dialog's cross icon: closes the dialog.
 */
class CloseClickListener(val fragment: ZBlurDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
