/*
 * Ignores which view was tapped: any click it receives closes the sheet it was built with.
 */
package app.galvotro.schedule

import android.view.View
import com.application.zomato.galvotro.v2.BottomSheetZLTicketCancel

/** Closes the cancel sheet. */
class DismissClickListener(private val sheet: BottomSheetZLTicketCancel) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
