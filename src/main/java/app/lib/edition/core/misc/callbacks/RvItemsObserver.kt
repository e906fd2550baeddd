package app.lib.edition.core.misc.callbacks

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.views.EditionWelveTro
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Puts each curated list into the sheet's adapter in place of the last one; null (a page still
 * loading or failed) leaves the list as it is.
 */
class RvItemsObserver(val sheet: EditionWelveTro) : Observer<List<UniversalRvData>?> {
    override fun onChanged(data: List<UniversalRvData>?) {
        data?.let {
            sheet.adapter.apply {
                clear()
                insertItems(it)
            }
        }
    }
}
