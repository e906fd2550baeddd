/*
 * Describes one menu item row with its name, ids, price, diet flags, optional extras and quantity,
 * and is both a recycler view item type and a collapse child.
 */
package com.library.tonguestun.faworderingsdk.menu.rv.menuitem

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.data.TagData

import app.collapse.CollapseChild
import app.snippet.twotext.PaddingData

/**
 * Quantity is the only var, so it can change in place after the row is built while every other
 * field keeps its constructed value.
 */
class MenuItemData(
        val itemName: String,
        val itemId: String,
        val counterId: String,
        val price: Double,
        val tax: Boolean?,
        val isVeg: Boolean?,
        val vegStatus: Int,
        val statusImage: String?,
        val description: String?,
        val calories: String? = null,
        var quantity: Int = 0,
        val shouldShowTotalPrice : Boolean = false,
        val isEnabled : Boolean = true,
        val vendorName : String? = null,
        val padding : PaddingData? = null,
        val itemTags : List<TagData>? = null,
        val isPromotedItem : Boolean = false
) : RecyclerViewItemTypes, CollapseChild {
    /**
     * This type id differs from those of the header, separator and switch rows.
     */
    override fun getType(): Int =
        43706
}
