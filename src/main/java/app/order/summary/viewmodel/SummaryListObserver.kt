/*
 * Replaces the adapter's whole item list with each emitted list. A null emission throws at the
 * non-null cast.
 */
package app.order.summary.viewmodel

import androidx.lifecycle.Observer
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SummaryListObserver<T>(val fragment: GenericOrderSummaryFragment) : Observer<T> {
    override fun onChanged(data: T?) {
        fragment.adapter.replaceItems(data as List<UniversalRvData>)
    }
}
