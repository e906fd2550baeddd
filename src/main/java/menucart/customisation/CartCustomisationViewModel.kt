/*
 * Builds the customisation list for a cart item from menu data. One menu item row is added for
 * each item in the item's first group. A single separator is then placed after the first
 * customisation header. The nested factory builds this view model from a box combo repository and
 * a data curator.
 */
package menucart.customisation

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.utils.ResourceHelper
import app.menu.curation.CartMessageHelper
import app.cart.menu.BoxComboSelectionViewModel

class CartCustomisationViewModel(override val repository: BoxComboSelectionViewModel, val curator: CustomizationDataCurator) : MenuCustomisationViewModel(repository, curator) {
    override fun getDataCurator(): CustomizationDataCurator = curator

    override fun addSectionOptions(item: ZMenuItem) {
        // Only the first group is read. If there is no first group, or its item list is null, the
        // method returns without adding rows.
        for (zItem in item.groups.getOrNull(0)?.items
                ?: return) {
            // Both lookups use the same food tags and differ only in the boolean flag. They fill
            // the second and third arguments of getMenuItemData.
            val vegFoodTag = with(CartMessageHelper) { zItem.getFoodTagsForItem(repository.getMenuDataProvider()?.data?.foodTags, false) }
            val directness = with(CartMessageHelper) { zItem.getFoodTagsForItem(repository.getMenuDataProvider()?.data?.foodTags, true) }
            val position = zItem.dishCategoryRank
            val addOnQuantity = zItem.quantity
            rvItems.add(MenuItemData.getMenuItemData(zItem, vegFoodTag, directness, repository.currency, false, addOnQuantity, false, true, false, false, false, position, "", null, "", "", zItem.previousRatingData, false))
        }

    }

    override fun updateSeparatorsAndLayout(flag: Boolean) {
        val separatorData = SeparatorItemData(R.color.sushi_grey_200).apply {
            sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
            bottomPadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
        }
        // A list iterator lets the separator go in directly after the header while iterating.
        // Returning right away means only the first MenuCustomisationHeaderData gets a separator.
        val iterator = rvItems.listIterator()
        while (iterator.hasNext()) {
            if (iterator.next() is MenuCustomisationHeaderData) {
                iterator.add(separatorData)
                return
            }
        }
    }

    class Factory(val repo: BoxComboSelectionViewModel, val curator: CustomizationDataCurator) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked and the result is cast to T, so callers must request this
         * type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) = CartCustomisationViewModel(repo, curator) as T
    }
}
