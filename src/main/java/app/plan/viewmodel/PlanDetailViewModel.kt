/*
 * Holds the PlanDetailData to bind, starting from an empty placeholder until a non-null item
 * replaces it and notifies observers.
 */
package app.plan.viewmodel

import app.membership.model.benefit.PlanDetailData
import ui.rv.snap.BaseViewModel

class PlanDetailViewModel: BaseViewModel<Any?>() {

    var data: PlanDetailData = PlanDetailData("", "", "")

    override fun setItem(item: Any?) {
        (item as PlanDetailData?)?.let {
            data = it
            notifyChange()
        }
    }
}
