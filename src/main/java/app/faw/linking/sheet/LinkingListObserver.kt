package app.faw.linking.sheet

import androidx.lifecycle.Observer
import com.application.zomato.privolia.syrorex.view.SyroRexConfirmationBottomSheet
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Shows the sheet's rows in its list whenever the page data changes.
 */
class LinkingListObserver(private val sheet: SyroRexConfirmationBottomSheet) : Observer<List<UniversalRvData>> {
    override fun onChanged(items: List<UniversalRvData>?) {
        sheet.adapter.setItems(items ?: emptyList())
    }
}
