/*
 * Keeps a single selection within a horizontal group of customisation options. On check,
 * findHorizontalItemPair supplies the group's rows, and the one currently selected is deselected.
 * The checked item is then selected and group selections are tracked. On uncheck, the view model's
 * groupSelections map is updated.
 */
package app.menucart.listeners

import app.menu.herorail.CustomisationViewHolder
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuCustomisationSelectionListener(private val fragment: MenuCustomizationFragment) : CustomisationViewHolder.CustomisationCommunicator {
    override fun onCustomisationChecked(groupData: MenuCustomisationGroupTemplate1Data) {

        val radioList = fragment.findHorizontalItemPair(groupData)
        // If several rows are selected, the last one found wins, and only that one is deselected.
        var selectedItem: ZMenuItem? = null
        if (radioList != null) {
            (radioList.second as List<UniversalRvData?>?)?.forEachIndexed { _, rvData ->
                val data = (rvData as? MenuCustomisationGroupTemplate1Data)
                data?.zMenuItem?.let {
                    if (it.isSelected) {
                        selectedItem = it
                    }
                }
            }

        }
        selectedItem?.let {
            fragment.viewModel?.deselectItem(it)
        }

        fragment.viewModel?.selectItem(groupData.zMenuItem)
        fragment.viewModel?.trackGroupSelections()
    }


    override fun onCustomisationUnchecked(groupData: MenuCustomisationGroupTemplate1Data) {

        // put marks this option true. A non-null result means it was already a key, so the method
        // stops. A null map or a new key falls through, and the map is rebuilt with every row of
        // the group false and this option true.
        if (fragment.viewModel?.groupSelections?.put(groupData, true) != null) {
            return
        }

        fragment.viewModel?.groupSelections = HashMap()

        val radioList = fragment.findHorizontalItemPair(groupData)
        (radioList?.second as List<UniversalRvData?>?)?.forEach { rvData ->
            (rvData as? MenuCustomisationGroupTemplate1Data)?.let {
                fragment.viewModel?.groupSelections?.put(it, false)
            }
        }

        fragment.viewModel?.groupSelections?.put(groupData, true)


    }
}
