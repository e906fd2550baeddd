/*
 * Binding item holding a GoldPlanBenefitData set through setItem, plus an optional listener for
 * input changes that is passed in at construction.
 */
package app.restaurant.pager

import app.membership.model.benefit.GoldPlanBenefitData
import ui.rv.snap.BaseViewModel

class EditorialTextInputItem(val listener: InputListener?) : BaseViewModel<Any?>() {

    var data: GoldPlanBenefitData? = null

    override fun setItem(o: Any?) {
        data = o as GoldPlanBenefitData?
        notifyChange()
    }

    /**
     * An interface for handling the input item's events.
     */
    interface InputListener {
        fun onInputChanged(text: String, data: GoldPlanBenefitData)
    }
}
