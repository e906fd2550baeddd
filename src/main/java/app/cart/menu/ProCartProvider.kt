/*
 * Extends CartProvider with lookups of menu items by id and variant, with adding or modifying
 * items that carry a CustomizationHelperData, and with access to tags, template configs and menu
 * data.
 */
package app.cart.menu

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig

import app.menucart.models.MenuCartData

interface ProCartProvider : CartProvider {
    fun isCustomisationPending(): Boolean
    fun findMenuItem(id: String, qty: Int): ZMenuItem?
    fun addCustomisedItemInCart(menuItem: ZMenuItem, qty: Int, customizationHelperData: CustomizationHelperData, slug: String?)
    /**
     * Also takes a position, and puts customizationHelperData last rather than before slug, so the
     * argument order differs from addCustomisedItemInCart.
     */
    fun modifyCustomisedItemInCart(menuItem: ZMenuItem, qty: Int, position: Int, slug: String?, customizationHelperData: CustomizationHelperData)
    fun getFilteredTags(): List<FoodTag>?
    fun getMenuDataProvider(): MenuCartData?
    fun getTemplateConfigs(): ArrayList<TemplateConfig>?
    fun updateFoodTags(tags: List<FoodTag>?)
    fun isMenuInitialised(): Boolean
    fun getMenuItemById(itemId: String): ZMenuItem?
    fun getMenuItemByIdAndVariant(itemId: String, variant: String?): ZMenuItem?
}
