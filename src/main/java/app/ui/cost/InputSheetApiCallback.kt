/*
 * Handles the outcome of the input sheet's API call. Both paths reset the overlay to type 0 and
 * show a toast, and only success also dismisses the sheet.
 */
package app.ui.cost

import android.app.Activity
import android.widget.Toast
import app.network.Callback
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.ui.lib.data.action.ActionItemData

internal class InputSheetApiCallback
(private val activity: Activity, private val sheet: InputTextBottomSheet, data: ActionItemData) :
    Callback<Any>
{
    override fun onFailure(e: Throwable?)
    {
        sheet.overlay?.setOverlayType(0)

        Toast.makeText(sheet.context,
            R.string.something_went_wrong_generic,
            Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(response: Any)
    {
        // The response's message entry is used when the response is a map that holds one;
        // otherwise the thank-you string is shown. Non-string messages are shown through toString.
        val message = (response as? Map<Any?, Any?>)
            ?.get("message") ?: activity.resources.getString(R.string.thank_you_request_noted_text)

        Toast.makeText(sheet.context, message.toString(), Toast.LENGTH_SHORT).show()

        sheet.overlay?.setOverlayType(0)

        sheet.dismiss()
    }
}
