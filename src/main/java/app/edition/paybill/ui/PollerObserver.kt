/*
 * Handles a polling result while the fragment is attached and its activity is alive. A "failed"
 * status hands the next action to the overlay helper. Any other status returns the next action's
 * API data to the caller as a "sheet_data" extra with RESULT_OK, then finishes the activity.
 */
package app.edition.paybill.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse
import app.edition.overlay.EditionOverlayHelper

class PollerObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val response = data as? EditionPayBillPollerResponse ?: return
        if (!fragment.isAdded) return
        val activityRef = fragment.activity ?: return
        if (activityRef.isFinishing || activityRef.isDestroyed) return

        if (response.status == "failed") {
            EditionOverlayHelper.handleActionItem(activityRef, response.nextAction)
        } else {
            val intent = Intent()
            // If the next action or its data is missing, or the data is not API data, nothing is
            // returned and the activity stays open.
            val sheetData = response.nextAction?.data as? EditionAPIData ?: return
            intent.putExtra("sheet_data", sheetData)
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
            fragment.activity?.finish()
        }
    }
}
