/*
 * Hands each overlay state it observes to the NitroOverlay in the cancel sheet's layout; nothing
 * happens while the sheet has no view or the layout lacks the overlay.
 */
package app.galvotro.schedule

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.BottomSheetZLTicketCancel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

/** Shows the cancel sheet's loading state on its overlay. */
class CancelOverlayObserver(private val sheet: BottomSheetZLTicketCancel) : Observer<NitroOverlayData> {
    override fun onChanged(data: NitroOverlayData?) {
        // A null state leaves the overlay as it was.
        data ?: return
        sheet.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.setItem(data)
    }
}
