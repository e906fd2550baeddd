package app.plan.viewmodel

import com.application.zomato.red.data.PlanSectionItem
import ui.rv.snap.BaseViewModel

/**
 * Despite its name, disabled is passed true for the selected section, so clicking it again is
 * ignored.
 */
class PlanSectionViewModel(var disabled: Boolean = false, val position: Int, var interaction: PlanSectionViewModel.PlanSectionActions): BaseViewModel<PlanSectionItem>() {

    private var item: PlanSectionItem? = null

    interface PlanSectionActions {
        fun onIndexSelected(itemIndex: Int)
    }

    /**
     * A null item keeps the old item and sends no change notice.
     */
    override fun setItem(item: PlanSectionItem?) {
        if (item == null )
            return
        this.item = item
        notifyChange()
    }
}
