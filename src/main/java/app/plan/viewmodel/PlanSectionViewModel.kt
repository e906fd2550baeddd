/*
 * Holds one plan section item, its fixed list position, a disabled flag and the callback that
 * PlanSectionClickListener calls with that position.
 */
package app.plan.viewmodel

import com.application.zomato.red.data.PlanSectionItem
import ui.rv.snap.BaseViewModel

class PlanSectionViewModel(var disabled: Boolean = false, val position: Int, var interaction: PlanSectionViewModel.PlanSectionActions): BaseViewModel<PlanSectionItem>() {

    /**
     * Null until setItem runs; being private, it changes only through setItem.
     */
    private var item: PlanSectionItem? = null

    interface PlanSectionActions {
        fun onIndexSelected(itemIndex: Int)
    }

    /** The section this model shows, once setItem has run. */
    fun getItem(): PlanSectionItem? = item

    /**
     * Takes a non-null PlanSectionItem, so unlike the Any?-typed models there is no cast and no
     * null check.
     */
    override fun setItem(item: PlanSectionItem) {
        this.item = item
        notifyChange()
    }
}
