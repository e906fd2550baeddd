/*
 * Holds the PlanTitleData to bind, starting from an empty placeholder until a non-null item
 * replaces it and notifies observers.
 */
package app.plan.viewmodel

import app.membership.model.benefit.PlanTitleData
import ui.rv.snap.BaseViewModel

class PlanTitleViewModel: BaseViewModel<Any?>() {

    var data: PlanTitleData = PlanTitleData("", "", "")

    override fun setItem(item: Any?) {
        (item as PlanTitleData?)?.let {
            data = it
            notifyChange()
        }
    }
}
