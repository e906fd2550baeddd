/*
 * Handles the three alert button actions the same way: forward the tapped button to actionHandler,
 * close the dialog, then log a "page_dismiss" event for the alert. Each step runs only while the
 * host activity is valid and the dialog is still showing.
 */
package app.location

import android.app.AlertDialog
import android.content.Context
import app.alert.popup.ButtonInteraction
import app.helpers.ActivityUtils
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.getActivity

class DismissingButtonListener(
    private val dialog: AlertDialog?,
    private val context: Context,
    private val actionHandler: (ButtonData) -> Unit,
    private val alertData: AlertData
) : ButtonInteraction {
    override fun onPrimaryAction(data: ButtonData) {
        // A null dialog, or one that is already dismissed, makes the check false. A second tap
        // after dismissal therefore neither calls actionHandler again nor logs a second dismiss
        // event.
        if (!ActivityUtils.isActivityInvalid(getActivity(context)) && dialog?.isShowing == true) {
            actionHandler(data)
            // The handler runs before dismiss(), so it still sees the dialog as showing.
            dialog.dismiss()
            TrackingDispatcher.trackEvents(alertData, "page_dismiss")
        }
    }
    override fun onSecondaryAction(data: ButtonData) {
        if (!ActivityUtils.isActivityInvalid(getActivity(context)) && dialog?.isShowing == true) {
            actionHandler(data)
            dialog.dismiss()
            TrackingDispatcher.trackEvents(alertData, "page_dismiss")
        }
    }
    override fun onTertiaryAction(data: ButtonData) {
        if (!ActivityUtils.isActivityInvalid(getActivity(context)) && dialog?.isShowing == true) {
            actionHandler(data)
            dialog.dismiss()
            TrackingDispatcher.trackEvents(alertData, "page_dismiss")
        }
    }
}
