/*
 * Holds a pair of search plan sections and the callback that the first and second click listeners
 * call, passing index 0 or 1.
 */
package app.plan.viewmodel

import app.membership.model.benefit.SearchPlanData
import com.application.zomato.red.data.SearchPlanSectionItem
import ui.rv.snap.BaseViewModel

class SearchPlanViewModel(val actions: SearchPlanViewModel.SearchPlanActions?) : BaseViewModel<Any?>() {

    /**
     * Both sections start as null, so neither click listener fires until setItem supplies data.
     */
    var data: SearchPlanData = SearchPlanData(null, null)

    interface SearchPlanActions {
        fun onSearchPlanClick(itemData: SearchPlanSectionItem, index: Int)
    }

    override fun setItem(item: Any?) {
        (item as SearchPlanData?)?.let {
            data = it
            notifyChange()
        }
    }
}
