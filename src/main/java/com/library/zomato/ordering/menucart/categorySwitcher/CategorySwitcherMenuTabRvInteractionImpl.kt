/*
 * Expands or collapses a menu section header within the category named in the init model. It
 * rebuilds that section's rows and passes them to the menu view model for toggling.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData

import menucart.customisation.MenuViewModel

import androidx.fragment.app.FragmentActivity

class CategorySwitcherMenuTabRvInteractionImpl(
    activity: FragmentActivity,
    intSource: String,
    val categorySwitcherMenuTabViewModel: MenuViewModel,
    var initModel: CategorySwitcherMenuFragmentInitModel,

    ) : MenuRvInteractionImpl(activity, intSource, categorySwitcherMenuTabViewModel) {

    override fun expandOrCollapseMenuHeader(id: String, expand: Boolean, position: Int) {


        (viewmodel.getMenuRepo().getMenuDataProvider())?.let { menuCartData ->

            val newItems = viewmodel.menuState.buildSectionData(
                menuCartData,
                initModel.selectedCategoryId,
                id,
                expand,
                viewmodel.cartSource,
                secondFlag = true
            )

            // buildSectionData gives a header-and-items pair. When it is null, or the menu data
            // provider is null, nothing is toggled or tracked.
            if (newItems != null) {

                viewmodel.toggleCollapsibleItem(
                    MenuCollapsibleItemData(
                        id = id,
                        position = position,
                        items = newItems.second,
                        headerData = newItems.first,
                        expand = expand
                    )
                )

                // Tracking runs only after the toggle, with the selected category id and the
                // header id.
                trackCollapsibleEvent(expand, initModel.selectedCategoryId, id)
            }
        }
    }
}
