/*
 * Handles taps on image options in a menu customisation group. A click finds the horizontal row
 * that holds the tapped option and deselects the option already selected there. It then selects
 * the tapped option and tracks the group's selections. A deselect records options in the view
 * model's imageGroupSelections map.
 */
package app.menucart.listeners

import app.menu.herorail.CustomisationViewHolder2
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

class MenuCustomisationListener(private val fragment: MenuCustomizationFragment) :
    CustomisationViewHolder2.CustomisationCommunicator {
    override fun onItemClicked(data: MenuCustomisationGroupTemplateWithImage1Data) {
        // The second part of the found pair is the list of the tapped option's siblings. If
        // nothing is found, nothing is deselected.
        val found = fragment.findHorizontalItemPair(data)

        val previousItem = found?.second?.let {
            var oldZMenuItem: ZMenuItem? = null
            // If several options in the row are marked selected, the last one in the list wins.
            it.forEachIndexed { index, obj ->
                if (obj is MenuCustomisationGroupTemplateWithImage1Data) {
                    val newItem = obj
                    if (newItem.zMenuItem?.isSelected() == true) {
                        newItem.zMenuItem?.let { selected ->
                            oldZMenuItem = selected
                        }
                    }
                }
            }
            oldZMenuItem
        }

        // The old option is cleared before the new one is set, and the tapped option is selected
        // even when no old one was found.
        previousItem?.let {
            fragment.viewModel?.deselectItem(previousItem)
        }

        fragment.viewModel?.selectItem(data.zMenuItem)

        fragment.viewModel?.trackGroupSelections()
    }

    override fun onItemDeselected(data: MenuCustomisationGroupTemplateWithImage1Data) {
        // put returns the previous value, so an option already in the map is just set to true and
        // the method stops.
        if(fragment.viewModel?.imageGroupSelections?.put(data, true) != null){
            return
        }

        // For a new option, the map is replaced. Every sibling is set to false and then the tapped
        // one to true. For example, tapping B in a row of A, B and C gives {A: false, B: true, C:
        // false}.
        fragment.viewModel?.imageGroupSelections = hashMapOf()

        fragment.findHorizontalItemPair(data)?.second?.forEach {
            (it as? MenuCustomisationGroupTemplateWithImage1Data)?.let { data ->
                fragment.viewModel?.imageGroupSelections?.put(data, false)
            }
        }

        fragment.viewModel?.imageGroupSelections?.put(data, true)
    }
}
