/*
 * Holds the plan item shown on a card and the optional actions that PlanItemClickListener calls; a
 * non-null setItem replaces data and notifies observers.
 */
package app.plan.viewmodel

import com.application.zomato.red.data.PlanSectionItem
import app.membership.model.benefit.PlanItemData
import ui.rv.snap.BaseViewModel

class PlanItemViewModel(val actions: PlanItemViewModel.PlanItemActions?): BaseViewModel<Any?>() {

    /**
     * Non-null placeholder, so the click listener's data?.let always runs, even before setItem.
     */
    @JvmField
    var data: PlanItemData = PlanItemData(PlanSectionItem(), false, -1)

    interface PlanItemActions {
        fun onPlanClick(itemData: PlanItemData)
    }

    override fun setItem(item: Any?) {
        (item as PlanItemData?)?.let {
            data = it
            notifyChange()
        }
    }
}
