/*
 * Splits a plan list into up to three section view models, one for each of the first three items,
 * and acts as their PlanSectionActions. Each section gets its position and a flag that is true
 * when that position equals the list's selectedIndex. A section click returns through
 * onIndexSelected, which stores the new index and reports the chosen item to PlanListActions.
 * Items after the third get no section view model.
 */
package app.plan.viewmodel

import app.membership.model.benefit.PlanListData
import com.application.zomato.red.data.PlanSectionItem
import ui.rv.snap.BaseViewModel

class PlanListViewModel(val actions: PlanListViewModel.PlanListActions?): BaseViewModel<Any?>(),
        PlanSectionViewModel.PlanSectionActions {

    var data: PlanListData = PlanListData(mutableListOf(), 0)

    /**
     * Items 0 to 2 of the current list; the second and third are reset to null when the list is
     * too short to hold them.
     */
    @JvmField var firstItem: PlanSectionItem? = null
    @JvmField var secondItem: PlanSectionItem? = null
    @JvmField var thirdItem: PlanSectionItem? = null

    /**
     * Section view models rebuilt on every setItem, each given this object as its interaction.
     */
    @JvmField var firstView: PlanSectionViewModel? = null
    @JvmField var secondView: PlanSectionViewModel? = null
    @JvmField var thirdView: PlanSectionViewModel? = null

    interface PlanListActions {
        fun onPlanSelected(itemData: PlanSectionItem)
    }

    /**
     * itemIndex is a section position from 0 to 2 and must lie within data.items, or the lookup
     * throws. Sections are not rebuilt here, so their disabled flags keep the old selection until
     * setItem runs again.
     */
    override fun onIndexSelected(itemIndex: Int) {
        data?.selectedIndex = itemIndex
        actions?.onPlanSelected(data.items[itemIndex])
    }

    /**
     * The item count decides how many section view models are rebuilt; with 2 items, thirdView
     * is cleared, and with 1 item secondView too.
     */
    override fun setItem(item:Any?) {
        (item as PlanListData?)?.let {
            data = it
            val size = it.items.size

            // a view model is only rebuilt when the new item is present; a missing second or third is cleared
            if (size >= 1) {
                firstItem = it.items[0]
                // The flag fills the disabled parameter, so PlanSectionClickListener ignores taps
                // on the already-selected plan; for example, selectedIndex 1 disables only
                // secondView.
                firstItem?.let { firstView = PlanSectionViewModel(data.selectedIndex == 0,0, this).apply {
                    setItem(it)
                } }
            }

            if (size >= 2) {
                secondItem = it.items[1]
                secondItem?.let { secondView = PlanSectionViewModel(data.selectedIndex == 1, 1, this).apply {
                    setItem(it)
                } }
            } else {
                secondItem = null
                secondView = null
            }

            if (size >= 3) {
                thirdItem = it.items[2]
                thirdItem?.let { thirdView = PlanSectionViewModel(data.selectedIndex == 2, 2, this).apply {
                    setItem(it)
                } }
            } else {
                thirdItem = null
                thirdView = null
            }
            // A single notification covers both the new data and all the rebuilt section view
            // models.
            notifyChange()
        }
    }
}
