/*
 * Replaces the fragment adapter's whole contents with each new list of items. The cast only checks
 * that the value is a List, not the types of its elements.
 */
package app.edition.paybill.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ListObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        @Suppress("UNCHECKED_CAST") val list = data as? List<UniversalRvData> ?: return
        with(fragment) {
            adapter.clear()
            adapter.insertItems(list)
        }
    }
}
