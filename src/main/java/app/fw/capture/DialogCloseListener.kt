/*
 * Dialog click listener that, whichever button is pressed, sets the hosting activity's result to
 * OK and finishes the activity.
 */
package app.fw.capture

import android.app.Activity
import android.content.DialogInterface
import com.library.tonguestun.faworderingsdk.personalinfo.view.ChangeEmailFragment
import com.zomato.ui.lib.data.action.AlertActionData

class DialogCloseListener(private val fragment: ChangeEmailFragment, data: AlertActionData) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Close Activity as well
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
