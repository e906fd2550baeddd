package app.menucart.listeners

import app.menu.herorail.CustomisationViewHolder2
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

/**
 * Hands taps on the image group template's items to the customisation view model: a tap selects
 * the item, a second tap deselects it; each change is tracked like the template 1 selections.
 */
class CustomisationGroupListener(private val fragment: MenuCustomizationFragment) :
    CustomisationViewHolder2.CustomisationCommunicator {

    override fun onItemClicked(data: MenuCustomisationGroupTemplateWithImage1Data) {
        fragment.viewModel?.selectItem(data.zMenuItem)
        fragment.viewModel?.trackGroupSelections()
    }

    override fun onItemDeselected(data: MenuCustomisationGroupTemplateWithImage1Data) {
        fragment.viewModel?.deselectItem(data.zMenuItem)
        fragment.viewModel?.trackGroupSelections()
    }
}
