/*
 * Shows a server-described alert as a centred popup, and only when a context is given, its
 * activity is still valid and alert data is present. The view is inflated and handed to
 * AlertPopupHolder, which binds the alert. Its button taps go to a DismissingButtonListener, which
 * runs actionHandler and then closes the dialog. Cancelling by back press or an outside tap goes
 * to cancelHandler through DialogCancelListener. After show(), the window width is set to a fixed
 * share of the screen width.
 */
package app.location

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.alert.popup.AlertPopupHolder
import app.helpers.ActivityUtils
import app.uikit.TrackingHelper
import com.zomato.ui.lib.uitracking.trackImpression
import app.util2.CommonHelpers
import com.library.zomato.ordering.R
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.getActivity

object CrystalPopupDialog {
    fun showCrystalPopup(
        data: AlertData?,
        context: Context?,
        actionHandler: (ButtonData) -> Unit,
        cancelHandler: ((DialogInterface) -> Unit)?
    ) {
        // If any check fails, the call returns without showing anything and neither handler is
        // ever invoked.
        if (context != null && !ActivityUtils.isActivityInvalid(getActivity(context)) && data != null) {
            val dialogView: View =
                LayoutInflater.from(context).inflate(R.layout.layout_crystal_popup_dialog, null, false)
            val builder = AlertDialog.Builder(context)
            builder.setView(dialogView)
            // cancelHandler may be null; the wrapper then does nothing on cancel, so the dialog
            // still closes.
            builder.setOnCancelListener(DialogCancelListener(cancelHandler))
            val dialog = builder.create()
            dialog.window?.let { CommonHelpers.setWindowColor(Color.TRANSPARENT, it) }
            val holder = AlertPopupHolder(
                dialogView,
                DismissingButtonListener(dialog, context, actionHandler, data)
            )
            // A null isBlocking counts as false, so the dialog stays cancelable unless the data
            // explicitly sets isBlocking to true.
            dialog.setCancelable(!(data.isBlocking ?: false))
            holder.bindAlert(data)
            // The impression is recorded before show(), once per call, whether or not the user
            // then interacts.
            TrackingHelper.instance.trackImpression(data)
            dialog.show()
            val crystalPopupWidth = ViewUtils.getScreenWidth()
            val popupLayoutParams = WindowManager.LayoutParams()
            popupLayoutParams.copyFrom(dialog.window?.attributes)
            // The width is 80% of the screen width, truncated toward zero; for example, a 1080 px
            // screen gives 864 px.
            popupLayoutParams.width = (crystalPopupWidth * 0.8).toInt()
            dialog.window?.attributes = popupLayoutParams
        }
    }
}
