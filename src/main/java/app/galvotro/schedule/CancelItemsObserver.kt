package app.galvotro.schedule

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.v2.BottomSheetZLTicketCancel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/** Puts the cancel sheet's cards (ticket, refund, buttons) in its list. */
class CancelItemsObserver(private val sheet: BottomSheetZLTicketCancel) : Observer<List<UniversalRvData>?> {
    override fun onChanged(items: List<UniversalRvData>?) {
        sheet.adapter.replaceItems(items ?: emptyList())
    }
}
