/*
 * Handles the result of a sanitization button's API call. A map response whose status is "failed"
 * is routed to onFailure. onFailure rebinds the button to its failure state and, if the sheet is
 * still attached, shows a toast with the message.
 */
package dine.welcome.view

import android.widget.Toast
import app.ui.snippet.callback.ResultCallback
import com.library.zomato.ordering.dine.commons.ApiActionDataWithState
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButtonItem
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet

class SanitizationCallback(
    private val sheet: DineTableSanitizationBottomSheet,
    private val button: DineTableStateButton,
    private val state: ApiActionDataWithState
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        val responseMap: Map<*, *>? = response as? LinkedHashMap<*, *>
        if (responseMap != null && responseMap["status"] as String? == "failed") {
            // A missing message becomes an empty string, which is non-null, so the toast shows
            // that empty text instead of the fallback.
            onFailure(Exception(responseMap["message"] as String? ?: ""))
        }
    }

    override fun onFailure(throwable: Throwable) {

        val item = button.states?.get(state.failureState) as DineTableStateButtonItem?
        if (item != null) {
            // The button is rebound before the isAdded check, so the failure state is applied even
            // when the sheet is detached.
            sheet.bindButton(item.buttonData)
        }

        if (!sheet.isAdded) return
        sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            Toast.makeText(it, throwable.message ?: "Api call failure",
                Toast.LENGTH_SHORT).show()
        }
    }
}
