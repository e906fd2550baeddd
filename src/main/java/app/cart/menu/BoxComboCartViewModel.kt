/*
 * Customization view model for a box combo edited from the cart, working on the entry whose uuid
 * matches the helper data's uuid among the listener's selected items for that item id. On bind it
 * applies that entry to the menu item through CartUtils. When filterVR is set and the type is
 * Cart, it copies the entry's instructions onto the item before the superclass handles
 * instructions. The price label is always Update or Add, never a price.
 */
package app.cart.menu

import android.text.SpannableString
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import app.menu.curation.CartUtils
import app.utils.ResourceHelper

class BoxComboCartViewModel(
    resId: Int,
    val repo: ProCartProvider,
    customizationHelperData: CustomizationHelperData,
    cartProvider: CartProvider?
) : CustomizationViewModel(resId, repo, customizationType = CustomizationType.Menu, customizationHelperData = customizationHelperData, listener = cartProvider) {

    override fun onItemBound(selectedItem: ZMenuItem) {
        // Returns without changes when there is no listener or no entries exist under this item
        // id.
        val list = listener?.selectedItems ?.get(selectedItem.id) ?: return

        list.firstOrNull { it.uuid == customizationHelperData.uuid } ?.let {
            CartUtils.helper.applyOrderItem(selectedItem, it, selectedNameSlugs)
        }
    }

    /**
     * Any restoration data makes this view model unsupported.
     */
    override fun isSupported(hasRestorationData: Boolean): Boolean = !hasRestorationData

    override fun isCustomisationPending(): Boolean = true

    override fun updateInstructionInfo(selectedItem: ZMenuItem) {
        if (customizationHelperData.filterVR && customizationHelperData.customizationType == CustomizationType.Cart) {
            listener?.selectedItems?.get(selectedItem.id)?.firstOrNull {
                it.uuid == customizationHelperData.uuid
            }?.let {
                selectedItem.customisationMessageInfoList = it.instructions
            }
        }

        super.updateInstructionInfo(selectedItem)
    }

    override fun postPriceText(value: SpannableString) {
        // The incoming value is ignored; filterVR alone picks Update over Add.
        priceLD.postValue(if (customizationHelperData.filterVR) SpannableString(ResourceHelper.getString(R.string.update)) else SpannableString(ResourceHelper.getString(R.string.add)))
    }
}
