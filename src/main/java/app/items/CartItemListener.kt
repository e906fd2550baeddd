/*
 * Callbacks a cart row reports to its host: an addon choice, or a quantity increase, decrease or
 * removal at a list position.
 */
package app.items

import com.zomato.ui.android.recyclerViews.universalRV.models.ICartRvItem

interface CartItemListener {

  fun onAddonSelected(addonPosition: Int, addonItemPosition: String?, value: String?)

  fun onQuantityIncreased(cartItemData: ICartRvItem, itemPosition: Int)

  fun onQuantityDecreased(cartItemData: ICartRvItem, itemPosition: Int)

  fun onItemRemoved(cartItemData: ICartRvItem, itemPosition: Int)
}
